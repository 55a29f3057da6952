/*
 * Shows a user's avatar with a like-level icon laid over its lower-right corner, built as a
 * two-layer LayerDrawable, and opens that user's timeline when tapped. setUserLikeLevel finds the
 * user's info, stores the avatar id and like icon, then either shows a cached "_mini" bitmap
 * straight away or turns on background loading before it passes the key to the inherited loader.
 * The loading task fetches the bitmap and posts it back through the event loop. There the view's
 * tag stops a reused view from showing an avatar that belongs to someone else.
 */
package com.zalsabex.buzz.ui.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.image.AsyncImageTask;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.util.DimenValues;
import com.veltenex.j.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.o.a.BuzzStateManager;
import com.veltenex.o.ImageCache;
import com.veltenex.o.UserInfoManager;
import com.veltenex.o.ImageLoadSwitch;

import java.lang.ref.WeakReference;

public class BBLikeImageView extends BBLocalImageView2 implements View.OnClickListener {

    /**
     * The avatar layer is inset from the right and bottom by the first value, and the like icon is
     * inset from the left and top by the second, so the two overlap only at the avatar's
     * lower-right corner.
     */
    private static final int LAYER_ZERO_WIDTH_OFFSET = DimenValues.LAYER_ZERO_INSET;
    private static final int LAYER_ONE_WIDTH = DimenValues.LAYER_ONE_INSET;

    /**
     * The user id that onClick sends. It stays 0 until setUserLikeLevel runs.
     */
    private int mUserId = 0;

    private long mAvatarId = 1;
    /**
     * Slot 0 holds the avatar and slot 1 the like icon. setUserLikeLevel fills slot 1, while
     * setImageBitmap and setImageResource fill slot 0 and rebuild the layers from both slots.
     */
    private Drawable[] mDrawable = new Drawable[2];

    public BBLikeImageView(Context context) {
        super(context);
        initView(context);
    }

    public BBLikeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BBLikeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // mLoader is inherited, and setImageId receives it at the end of setUserLikeLevel.
        this.mLoader = ImageLoadSwitch.getInstance().getLoader();
        setDefaultImageResId(R.drawable.default_avatar);
        setErrorImageResId(R.drawable.default_avatar);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BBUIDLNotificationManager.getInstance().local.onNavigateToTimeLine().fire(mUserId);
    }

    /**
     * User info is looked up in this order: the cached entry; then, if it is missing or fails
     * isValidVersion, the buzz state for that user when one exists; then
     * UserInfoManager.getUserInfo when still null.
     */
    public void setUserLikeLevel(int userId, int like) {
        BBUserInfo userInfo = null;
        mUserId = userId;
        userInfo = UserInfoManager.getInstance().getCachedUserInfo(mUserId);

        if (userInfo == null || !userInfo.isValidVersion()) {
            if (BuzzStateManager.getInstance().contains(mUserId)) {
                userInfo = BuzzStateManager.getInstance().getState(mUserId).getUserInfo();
            }
            if (userInfo == null) {
                userInfo = UserInfoManager.getInstance().getUserInfo(mUserId);
            }
        }

        // getLoadingRunnable reads mAvatarId, so it has to be set before setImageId starts a load.
        this.mAvatarId = userInfo.getAvatar();
        Drawable likeDrawable = BBLikeIconManager.getInstance().getLikeIcon(getContext(), like);
        // Slot 1 is filled before setImageBitmap below, so the rebuilt layers include the new like
        // icon.
        mDrawable[1] = likeDrawable;

        // Cache key example: avatar id 42 gives "42_mini".
        String avatarId = String.valueOf(mAvatarId) + "_mini";

        Bitmap localbmp = ImageCache.getInstance().get(avatarId);
        if (localbmp != null) {
            setBackgroundLoading(false);
            setImageBitmap(localbmp);
        } else {
            setBackgroundLoading(true);
        }
        // The tag is the boxed avatar id that AvatarLoadingRunnable.updateUI compares against, so
        // it is set before the load starts.
        this.setTag(mAvatarId);
        this.setImageId(avatarId, mLoader);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        BitmapDrawable bmpDrawable = new BitmapDrawable(this.getResources(), bitmap);
        mDrawable[0] = bmpDrawable;

        // A new LayerDrawable is built on each call from the shared array, with the current icon
        // in slot 1.
        LayerDrawable mLayerDrawable = new LayerDrawable(mDrawable);
        mLayerDrawable.setLayerInset(0, 0, 0, LAYER_ZERO_WIDTH_OFFSET, LAYER_ZERO_WIDTH_OFFSET);
        mLayerDrawable.setLayerInset(1, LAYER_ONE_WIDTH, LAYER_ONE_WIDTH, 0, 0);
        this.setImageDrawable(mLayerDrawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Same layering as setImageBitmap, except the avatar layer comes from a resource id, such
        // as the default avatar.
        Drawable bmpDrawable = ResourceHelper.getDrawable(resId);
        mDrawable[0] = bmpDrawable;

        LayerDrawable mLayerDrawable = new LayerDrawable(mDrawable);
        mLayerDrawable.setLayerInset(0, 0, 0, LAYER_ZERO_WIDTH_OFFSET, LAYER_ZERO_WIDTH_OFFSET);
        mLayerDrawable.setLayerInset(1, LAYER_ONE_WIDTH, LAYER_ONE_WIDTH, 0, 0);
        this.setImageDrawable(mLayerDrawable);
    }

    @Override
    protected AsyncImageTask getLoadingRunnable() {
        // The task keeps the avatar id that is current when it is created, not any later one.
        return new AvatarLoadingRunnable(mAvatarId, this);
    }

    static class AvatarLoadingRunnable extends AsyncImageTask {

        // weak reference so the task does not keep the view alive
        WeakReference<ImageView> mView;
        final long mAvatarId;

        public AvatarLoadingRunnable(long avatarId, ImageView view) {
            this.mAvatarId = avatarId;
            this.mView = new WeakReference<ImageView>(view);
        }

        public Bitmap load() {
            // The shared cache is tried first. loadBitmap is called only on a miss.
            Bitmap bitmap = ImageLoadSwitch.getInstance().getCachedBitmap(mAvatarId);
            if (bitmap == null) {
                bitmap = ImageLoadSwitch.getInstance().loadBitmap(mAvatarId);
            }
            return bitmap;
        }

        @Override
        public void updateUI(final Bitmap bitmap) {
            // The result is applied on the event loop. It is dropped if the view has been
            // collected, or if the view's tag now holds a different avatar id because it was
            // reused.
            EventLoop.getInstance().post(new Runnable() {
                public void run() {
                    ImageView view = mView.get();
                    if (view != null && ((Long) view.getTag()) == mAvatarId) {
                        ((BBLocalImageView2)view).setImageBitmapOnLoad(bitmap);
                    }
                }
            });
        }
    }
}
