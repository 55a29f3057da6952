/*
 * Volley NetworkImageView with the same rounded-corner clipping, reading the same styleable as
 * BTRoundedCornerImageView so one cornerRadius attribute serves both. A radius of zero, the
 * default and the value when built in code, leaves drawing unchanged.
 */
package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.StyleableIds;
import com.veltenex.platform.GoogleServices;

public class BTRoundedCornerNetworkImageView extends NetworkImageView
{
	private int radius = 0;
	
	public BTRoundedCornerNetworkImageView(Context context)
	{
		super(context);
	}
	
	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initRadius(context, attrs);
	}
	
	public BTRoundedCornerNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initRadius(context, attrs);
	}
	
	private void initRadius(Context context, AttributeSet attrs)
	{
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.BTRoundedCornerImageView, 0, 0);
		try
		{
			// Pixel value from getDimension, truncated to int; the finally block recycles the
			// TypedArray whatever happens.
			int radius = (int) a.getDimension(StyleableIds.BTRoundedCornerImageView_cornerRadius, 0);
			this.setRadius(radius);
		}
		finally
		{
			a.recycle();
		}
	}
	
	public void setRadius(int radius)
	{
		this.radius = radius;
		if (radius > 0)
		{
			if (GoogleServices.isApi11OrLater())
			{
				// Path clipping needs a software layer on older hardware-accelerated canvases, so
				// the switch is made only when a radius is set.
				this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		}
	}
	
	@Override
    protected void onDraw(Canvas canvas)
    {
		if (radius > 0)
		{
			Path path = new Path();
			RectF rect = new RectF(0, 0, this.getWidth(), this.getHeight());
		    path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		    // Applied to the whole view bounds before super.onDraw draws the bitmap.
		    canvas.clipPath(path);
		}
        super.onDraw(canvas);
    }
}
