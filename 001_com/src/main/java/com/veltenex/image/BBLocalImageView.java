package com.veltenex.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

/**
 * ImageView with image loading capability. Use setImageId() to set image to load, this might not be a HTTP resource.
 */
public class BBLocalImageView extends ImageView {

	/**
	 * Rendering depends on how a subclass implements createImageTask; here it only cancels and
	 * returns null.
	 */
	protected String imageId;
	protected LoadRequest imageTask;
	
	protected int defaultImageResId;
	protected int errorImageResId;

	public BBLocalImageView(Context context) {
		super(context);
	}

	public BBLocalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBLocalImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Use this function to start loading image ant then render to the ImageView. The loading might not begin at once.
	 * 
	 * @param imageId
	 *            Image id to load.
	 */
	public void setImageId(String imageId) {
		this.imageId = imageId;
		// A load is not started while an unfinished task exists, and a new id is not loaded until
		// that task finishes.
		if (this.imageId != null) {
			// don't abort the current one.
			if (imageTask == null || imageTask.isFinished()) {				
				int width = this.getWidth();
				int height = this.getHeight();
				boolean wrapContent = this.getLayoutParams() != null && this.getLayoutParams().height == LayoutParams.WRAP_CONTENT && this.getLayoutParams().width == LayoutParams.WRAP_CONTENT;
				// A view with no size yet, unless both dimensions are WRAP_CONTENT, gets no task,
				// so the id is only stored.
				if (width != 0 || height != 0 || wrapContent) {
					imageTask = createImageTask(false);
				} 
			}
		}
	}

	/**
	 * Set the default image.
	 * 
	 * @param imageId
	 */
	public void setDefaultImageResId(int imageId) {
		this.defaultImageResId = imageId;
	}
	
	/**
	 * Set the error image.
	 * 
	 * @param imageId
	 */
	public void setErrorImageResId(int imageId) {
		this.errorImageResId = imageId;
	}

	protected LoadRequest createImageTask(boolean forceLoad) {
		cancelTask();
		return null;
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancel before clearing so a late result cannot refill a view that is being reused.
		cancelTask();
		this.setImageBitmap(null); // in case the view get reuse, don't show the previous image.
		super.onDetachedFromWindow();
	}

	public final void cancelTask () {
		// The image is cleared only when a task was actually pending.
		if (imageTask != null) {
			ImageLoader.cancelRequest(imageTask);
			imageTask = null;
			this.setImageBitmap(null);
		}
	}
}
