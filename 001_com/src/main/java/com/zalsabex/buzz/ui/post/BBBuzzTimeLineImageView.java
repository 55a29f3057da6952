/*
 * Square thumbnail view for buzz timelines: binding a media info turns its file id into a
 * thumbnail key, shows a cached bitmap at once or marks the view as loading, and tags the view
 * with that key. Background loads go through BuzzImageLoadRunnable and, on a miss, an
 * ImageLoadRetry download; both compare the view's tag with their key before applying a bitmap.
 * Loaded bitmaps cross-fade in from the placeholder, and GIF items get a label drawn in the lower
 * right corner.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageCache;
import com.veltenex.media.ImageStore;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

public class BBBuzzTimeLineImageView extends BBLocalImageView2 {

    private static int PLACEHOLDER_RES_ID;

    static {
        ImageStore.getInstance();
        PLACEHOLDER_RES_ID = DrawableIds.thumb_color_def;
    }

    private boolean mIsGif = false;
    protected String mInfoId;
    private Bitmap mTagBitmap;

    public BBBuzzTimeLineImageView(Context context) {
        super(context);
        initView();
    }

    public BBBuzzTimeLineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BBBuzzTimeLineImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        this.mLoader = AvatarManager.getInstance().getSquareCache();
        // The same placeholder stands in while loading and after an error.
        setDefaultImageResId(PLACEHOLDER_RES_ID);
        setErrorImageResId(PLACEHOLDER_RES_ID);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPhotoInfo(BBDailyMediaInfo info) {
        // The key is the file id plus "_tn", so file id "abc" gives "abc_tn"; info must not be
        // null.
        mInfoId = info.getFileId() + "_tn";
        this.mIsGif = "gif".equals(info.getSubMetaTag());
        if (this.mIsGif) {
            ImageStore.getInstance();
            // The label bitmap is decoded once and then shared through the image cache under
            // "gif_tag".
            Bitmap bitmap = ImageCache.getInstance().getBitmap("gif_tag");
            if (bitmap == null) {
                bitmap = ResourceHelper.getBitmap(DrawableIds.gif_label);
                ImageCache.getInstance().putBitmap("gif_tag", bitmap);
            }
            mTagBitmap = bitmap;
        }

        Bitmap b = this.mLoader.getBitmapFromCache(mInfoId);
        if (b != null) {
            setBackgroundLoading(false);
            setImageBitmap(b);
        } else {
            setBackgroundLoading(true);
        }
        // The tag is set to the key before loading starts, because the load callbacks only apply a
        // bitmap while the tag still matches.
        setTag(mInfoId);
        setImageId(mInfoId, this.mLoader);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bitmap) {
        // Cross-fades from the placeholder to the loaded bitmap over 300 ms.
        TransitionDrawable drawable = new TransitionDrawable(
            new Drawable[]{ResourceHelper.getDrawable(PLACEHOLDER_RES_ID), new BitmapDrawable(getResources(), bitmap)}
        );
        setImageDrawable(drawable);
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(300);
    }

    public void reloadImage() {
        // Repeats the cache lookup and load for the current key without rebinding; before any
        // setPhotoInfo it does nothing.
        if (mInfoId != null) {
            Bitmap b = this.mLoader.getBitmapFromCache(mInfoId);
            if (b != null) {
                setBackgroundLoading(false);
                setImageBitmap(b);
            } else {
                setBackgroundLoading(true);
            }
            setImageId(mInfoId, this.mLoader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
            if ((this.mIsGif) && (this.mTagBitmap != null)) {
                // Draws the label 4 px in from the bottom right: in a 200 by 200 view a 40 by 20
                // label lands at (156, 176).
                canvas.drawBitmap(
                    this.mTagBitmap,
                    getWidth() - this.mTagBitmap.getWidth() - 4,
                    getHeight() - this.mTagBitmap.getHeight() - 4,
                    null
                );
            }
        } catch (Exception e){
            AppLog.error("cannot draw recycled image in buzz img - illegal argument");
        }
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable() {
        return new BuzzImageLoadRunnable(
            mInfoId,
            new ImageLoadRetry(this, mInfoId)
        );
    }
}
