package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * The interface used by an {@link ImageLoadTask} to report loading progress
 * to a view.
 */
public interface ImageLoadingView {

	/** Show loading indicator */
	public void showLoading();

	/** Show loaded image */
	public void showBitmap(Bitmap image);

	/** Show loaded image */
	public void showDrawable(Drawable image);

	/** Hide loading indicator */
	public void hideLoading();

	/** Show loading canceled view */
	public void showCancelled();

	/** Set image bitmap */
	public void setImageBitmap(Bitmap image);

	/** Set image drawable */
	public void setImageDrawable(Drawable image);

}
