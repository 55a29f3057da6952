/*
 * Rounded avatar image for a bar profile. It loads images by id through a square bitmap cache and,
 * when editable, lets the user pick a new one from the gallery. A click attaches onImageSelect to
 * the picker and shows its menu. A picked result posts an AvatarSaveRunnable to the event loop,
 * which saves the image and calls setAvatarId with the new id. setAvatarId shows a cached bitmap
 * if there is one, or else the loading background until the loaded bitmap is cross-faded in by
 * setImageBitmapOnLoad. The state given to setState is shared with the save task.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.bars.R;
import com.zalsabex.bars.ui.profile.BTBarProfileView;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.ImageCache;
import com.veltenex.media.AvatarManager;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.LocationUpdateListener;

public class BTBarAvatarView extends BBLocalImageView2
{
    /**
     * Id handed to the loading runnable; it is an empty string once an empty or null id has been
     * set.
     */
    protected String mAvatarId = null;

    public void setDefaultAvatar()
    {
        setImageResource(R.drawable.default_avatar);
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    /**
     * Profile state shared with AvatarSaveRunnable, which writes the new avatar id and modified
     * flags into it.
     */
    BTBarProfileView.State state;

    public void setState(BTBarProfileView.State state)
    {
        this.state = state;
        setAvatarId(state.avatarId);
    }

    /**
     * Off by default, so clicks do nothing until setEditable(true) is called.
     */
    boolean editable = false;

    /**
     * Only set when the view was created with a BBBaseActivity context; the gallery picker is
     * attached to it.
     */
    BBBaseActivity activity = null;

    protected void initView(Context context)
    {
        if (context instanceof BBBaseActivity)
            activity = (BBBaseActivity) context;
        setRadius(DimenValues.cornerRadius);
        // This loader is passed to every setImageId call, whether the id is empty or real.
        mLoader = AvatarManager.getInstance().getSquareCache();
        setDefaultImageResId(R.drawable.default_avatar);
        setErrorImageResId(R.drawable.default_avatar);
        setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (editable)
                {
                    GalleryPicker.getInstance().attach(activity, onImageSelect);
                    GalleryPicker.getInstance().showMenu(activity, ResourceHelper.getString(R.string.bt_bar_change_avatar));
                }
            }
        });
    }

    LocationUpdateListener onImageSelect = new LocationUpdateListener()
    {
        public void run(int resultId, Object arg)
        {
            switch (resultId)
            {
            // Result codes 289 and 17 both carry the picked image as a String. Any other code is
            // only logged.
            case 289:
            case 17:
            {
                final String selectedImage = (String) arg;

                // Decoding and saving run on the event loop rather than inside the picker
                // callback.
                EventLoop.getInstance().post(new AvatarSaveRunnable(BTBarAvatarView.this, selectedImage));
            }
                break;
            default:
                Logger.debug("resultCode=" + resultId);
                break;
            }
        }
    };

    public BTBarAvatarView(Context context)
    {
        super(context);
        initView(context);
    }

    public BTBarAvatarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView(context);
    }

    public BTBarAvatarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public void setAvatarId(String avatarId)
    {
        // Null and empty ids both fall back to the default avatar, turn off the loading background
        // and clear the stored id and tag.
        if (TextUtils.isEmpty(avatarId))
        {
            setDefaultAvatar();

            setBackgroundLoading(false);
            mAvatarId = "";
            setTag("");

            setImageId("", mLoader);
        }
        else
        {
            // Find the profile in cache, and set the background loading
            Bitmap bitmap = ImageCache.getInstance().getBitmap(avatarId);
            // A cache hit is shown at once, and setImageId is still called below with the same id.
            if (bitmap != null)
            {
                // It is in cache, no need to show the background, and set the profile image
                setBackgroundLoading(false);
                setImageBitmap(bitmap);
            }
            else
            {
                // The profile will be loaded, start the background loading
                setBackgroundLoading(true);
            }

            mAvatarId = avatarId;
            setTag(avatarId);
            setImageId(avatarId, mLoader);
        }
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bm)
    {
        // Marks the bitmap as 160 dpi, the platform's baseline density, before it is wrapped, so
        // BitmapDrawable scales it relative to that.
        bm.setDensity(160);
        Drawable defaultImage = ResourceHelper.getDrawable(R.drawable.default_avatar);
        TransitionDrawable drawable = new TransitionDrawable(new Drawable[] { defaultImage, new BitmapDrawable(getResources(), bm) });
        this.setImageDrawable(drawable);
        drawable.setCrossFadeEnabled(true);
        this.setScaleType(ScaleType.CENTER_CROP);
        // Cross-fades from the default avatar to the loaded bitmap over 300 ms.
        drawable.startTransition(300);

        super.setImageBitmapOnLoad(bm);
    }

    /**
     * Builds a loader for the current mAvatarId, which setAvatarId assigns before calling
     * setImageId.
     */
    protected ImageLoadRunnable getLoadingRunnable()
    {
        return new BTBarThreadImageManager.BarAvatarLoadingRunnable(mAvatarId);
    }

    /**
     * Draw errors, which the log messages attribute to recycled bitmaps, are logged, and the frame
     * is skipped instead of the exception spreading.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        try
        {
            super.onDraw(canvas);
        }
        catch (IllegalArgumentException ex)
        {
            Logger.warn("cannot draw recycled image in avatar - illegal argument");
        }
        catch (RuntimeException ex)
        {
            Logger.warn("cannot draw recycled image in avatar - runtime exception");
        }
    }

}
