/*
 * Image view that draws a small badge bitmap in its bottom-right corner over the normal image.
 * setTagResId loads the badge at once, and onDraw loads it lazily from tagResId if the bitmap is
 * still missing.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.veltenex.util.ResourceHelper;

/**
 * An ImageView with tag to indicate what it is.
 */
public class BBTagImageView extends ImageView {
	
	private int tagResId = 0;
	private Bitmap tagBitmap;

	public BBTagImageView(Context context) {
		super(context);
	}

	public BBTagImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTagResId (int resId) {
		tagResId = resId;
		// The resource must resolve to a BitmapDrawable, otherwise the cast throws
		// ClassCastException.
		tagBitmap = ((BitmapDrawable) ResourceHelper.getDrawable(resId)).getBitmap();
	}
	
	/**
	 * When the view is drawing, the tagResId must be set.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (tagBitmap == null && tagResId > 0) {
			tagBitmap = ((BitmapDrawable) ResourceHelper.getDrawable(tagResId)).getBitmap();
		}
		
		if (tagBitmap != null) {
			// The badge sits 4 pixels in from the right and bottom edges; for a 100x100 view and a
			// 20x20 badge it is drawn at (76, 76).
			canvas.drawBitmap(tagBitmap, this.getWidth() - tagBitmap.getWidth() - 4, this.getHeight() - tagBitmap.getHeight() - 4, null);
		}
	}
	
}
