/*
 * ImageView that clips its drawing to a rectangle with rounded corners. The radius comes from the
 * cornerRadius styled attribute when inflated from XML, or from setRadius; zero, the default,
 * draws normally.
 */
package com.veltenex.ui.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.StyleableIds;
import com.veltenex.platform.GoogleServices;

public class BTRoundedCornerImageView extends ImageView
{
	private int radius = 0;
	
	public BTRoundedCornerImageView(Context context)
	{
		super(context);
	}
	
	public BTRoundedCornerImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initRadius(context, attrs);
	}
	
	public BTRoundedCornerImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initRadius(context, attrs);
	}
	
	private void initRadius(Context context, AttributeSet attrs)
	{
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.BTRoundedCornerImageView, 0, 0);
		try
		{
			// getDimension gives pixels as a float, truncated here; the attribute defaults to 0.
			int radius = (int) a.getDimension(StyleableIds.BTRoundedCornerImageView_cornerRadius, 0);
			this.setRadius(radius);
		}
		finally
		{
			// In finally so the TypedArray is recycled even if reading fails.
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
				// Canvas.clipPath is not supported on hardware-accelerated canvases on older
				// Android releases, so a software layer is used once clipping is needed.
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
		    // Clipping before super.onDraw makes the image draw inside the rounded rectangle; a
		    // 100 by 100 view with radius 8 loses an 8-pixel arc at each corner.
		    canvas.clipPath(path);
		}
        super.onDraw(canvas);
    }
}
