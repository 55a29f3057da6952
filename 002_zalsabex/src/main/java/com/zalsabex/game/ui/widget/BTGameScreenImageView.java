/*
 * Displays a game screenshot in a portrait frame and loads it by URL through the shared local
 * image loader. Placeholder and error images are stretched to fill the frame. A bitmap set
 * directly is center-cropped at once, while a loaded bitmap is center-cropped and cross-faded in
 * from a gray backdrop.
 */
package com.zalsabex.game.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.FrameLayout;

import com.zalsabex.game.R;
import com.zalsabex.game.helper.ImageHelper;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.util.DimenValues;

public class BTGameScreenImageView extends BBLocalImageView2
{
    private static final int ITEM_MARGIN = DimenValues.gridUnit;
    public BTGameScreenImageView(Context context)
    {
        super(context);
        initView(context);
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable()
    {
        // Hands this view and the current image id to the loading runnable used for each load.
        return new GameScreenLoadingRunnable(this, mImageId);
    }

    private void initView(Context context)
    {
        int width = 16 * DimenValues.gridUnit;
        // The height is 1.5 times the width, truncated by the cast. For example, gridUnit 10 gives
        // a frame 160 wide and 240 tall.
        int height = (int)(width * 1.5);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        // The right margin is zero, so items placed side by side are separated by a single margin.
        layoutParams.setMargins(ITEM_MARGIN, ITEM_MARGIN, 0, ITEM_MARGIN);
        setLayoutParams(layoutParams);
        setDefaultImageResId(R.drawable.image_error);
    }

    /**
     * Returns the id last passed through setImageUrl, which is the URL.
     */
    String getImageUrl()
    {
        return mImageId;
    }

    public void setImageUrl(String imageUrl)
    {
        setImageId(imageUrl, ImageHelper.getLocalImageLoader());
    }

    @Override
    public void setImageResource(int resId)
    {
        // Only the default and error resources switch to FIT_XY. Any other resource keeps whatever
        // scale type was set before.
        if (resId == mDefaultImageId || resId == mErrorImageId)
        {
            setScaleType(ScaleType.FIT_XY);
        }
        super.setImageResource(resId);
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        setScaleType(ScaleType.CENTER_CROP);
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap bm)
    {
        // Loaded images are center-cropped, unlike the stretched placeholders.
        setScaleType(ScaleType.CENTER_CROP);
        Drawable[] layers = new Drawable[2];
        ColorDrawable col = new ColorDrawable(Color.parseColor("#b2b0ab"));
        layers[0] = col;
        layers[1] = new BitmapDrawable(this.getResources(), bm);

        TransitionDrawable drawable = new TransitionDrawable(layers);

        setImageDrawable(drawable);
        // With cross-fade on, the gray layer fades out while the bitmap fades in, instead of the
        // bitmap being drawn over the gray. This must be set before startTransition, which runs
        // for 300 ms.
        drawable.setCrossFadeEnabled(true);
        drawable.startTransition(300);
    }
}
