/*
 * Post thumbnail that crops to fill its cell, shows loaded bitmaps without density scaling, and
 * draws a gif badge in the bottom-right corner when its meta info is "gif". Images are set by
 * image id, which the image manager maps to a thumbnail file name.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.zalsabex.bars.R;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.DrawableUtil;
import com.veltenex.util.ErrorLogger;

public class BTBarPostImageThumbView extends BTBarThreadThumbBaseView
{
	/**
	 * The badge bitmap is loaded on the first gif draw and reused afterwards.
	 */
	private Bitmap tagBitmap;
    private String mMetaInfo;

    public BTBarPostImageThumbView(Context context) {
        super(context);
    }
    public BTBarPostImageThumbView(Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
	public BTBarPostImageThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
  	}

	@Override
	protected void initView(Context context) {
		super.initView(context);
		
		this.setScaleType(ScaleType.CENTER_CROP);
		setRadius(0);
		setDefaultImageOptimized();
	}
	
	@Override
	public void setImageBitmapOnLoad(Bitmap bitmap) {
		// avoiding scaling depending on device
		bitmap.setDensity(160);
		
		// The scale type is set again because the drawable is replaced here.
		this.setScaleType(ScaleType.CENTER_CROP);
		setImageDrawable(new BitmapDrawable(getResources(), bitmap));
	}

    public void setMetaInfo(String metaInfo)
    {
        mMetaInfo = metaInfo;
    }

	@Override
    protected void onDraw(Canvas canvas)
    {
        try
        {
            super.onDraw(canvas);

            // The badge is inset by sizeTwo from the right and bottom edges.
            if ("gif".equals(mMetaInfo))
            {
                if (tagBitmap == null)
                {
                    tagBitmap = ((BitmapDrawable)DrawableUtil.getDrawable(R.drawable.gif_label)).getBitmap();
                }

                canvas.drawBitmap(tagBitmap, this.getWidth()-tagBitmap.getWidth() - DimensionConstants.sizeTwo, this.getHeight()-tagBitmap.getHeight() - DimensionConstants.sizeTwo, null);
            }
        }
        catch (Exception e)
        {
            // Any exception while drawing is logged and the draw ends, so a failed image does not
            // propagate out of onDraw.
            ErrorLogger.log("cannot draw recycled image in BTBarPostImageThumbView - illegal argument", new Object[0]);
        }
    }

	public void setThumbImageWithImageId(String imageId)
    {
		// The id is converted to its thumbnail file name before the base view loads it.
		super.setImageId(BTBarImageManager.getInstance().getThumbFileName(imageId));
	}
}
