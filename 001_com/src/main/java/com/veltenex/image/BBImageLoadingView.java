package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsabex.DrawableIds;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.media.ChatImageStore;
import com.veltenex.ui.control.BBPinchImageView;
import com.veltenex.util.ResourceHelper;

/**
 * This view is used to display the real image by loading an image file.
 */
public class BBImageLoadingView extends FrameLayout implements ImageTarget {
	protected Bitmap bitmap;
	protected BBPinchImageView pinchView;
	private ProgressBar progressBar;
	
	public BBImageLoadingView(Context context) {
		super(context);
		initView(context);
	}

	public BBImageLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BBImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Initialize {@link #pinchView}.
	 * 
	 * @param context
	 */
	private void initView(Context context) {
		// Clickable so the frame receives the touch stream and onInterceptTouchEvent sees the
		// ACTION_UP that dismisses the view.
		this.setClickable(true);
		pinchView = new BBPinchImageView(context);
		// The pinch view fills the frame; any progress bar added later sits above it because
		// children draw in insertion order.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.CENTER;
		addView(pinchView, lp);
	}

	/**
	 * Set the bitmap which is shown on the ImageView.
	 * 
	 * @param bitmap
	 */
	public void setImageBitmap(Bitmap bitmap) {
		// A null bitmap is kept as null, so releaseImage has nothing to recycle while the error
		// image is shown.
		this.bitmap = bitmap;
		if (bitmap == null) {
			pinchView.setImageBitmap(ResourceHelper.getBitmap(DrawableIds.image_error));
		} else {
			pinchView.setImageBitmap(bitmap);
		}
		this.hideProgress();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// A single-finger release on an unzoomed image frees the bitmap and removes this view from
		// its parent; when zoomed, the touch is left to the pinch view for panning.
		if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() <= 1) {
			if (!pinchView.isZoomed()) {
				releaseImage();

				ViewParent parent = this.getParent();
				if (parent instanceof ViewGroup) {
					((ViewGroup) parent).removeView(this);
				}
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Release bitmap for reuse.
	 */
	private void releaseImage() {
		// Detach the drawable callback before clearing so the old drawable keeps no reference back
		// to the view.
		if (pinchView.getDrawable() != null) {
			pinchView.getDrawable().setCallback(null);
		}
		pinchView.setImageDrawable(null);
		// Only bitmaps larger than 300 on both sides are recycled; smaller ones are kept and the
		// field is left as it is.
		if (this.bitmap != null && bitmap.getWidth() > 300 && bitmap.getHeight() > 300) {
			if (!bitmap.isRecycled()) {
				this.bitmap.recycle();
			}
			this.bitmap = null;
		}

	}
	
	/**
	 * Determine whether {@link #progressBar} showed.
	 */
	private boolean progressShown = false;
	/**
	 * Display the progress on the view.
	 */
	public final void showProgress () {
		// The bar is created only once; later calls do nothing, even after hideProgress has made
		// it invisible.
		if (progressBar == null) {
			progressBar = new ProgressBar(getContext());
			progressBar.setMax(100);
			progressBar.setIndeterminate(false);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			this.addView(progressBar, lp);
			progressShown = true;
		}
	}

	/**
	 * Set the progress.
	 * 
	 * @param pos
	 *            The progress where the range is between 0 and 1.
	 */
	public void setPos(float pos) {
		if (progressBar != null) {
			// pos is expected in 0..1; for example 0.42 becomes 42 out of the max of 100.
			progressBar.setProgress((int) (pos * 100));
		}
	}

	/***
	 * Set the bitmap directly by file path.
	 * 
	 * @param url
	 *            The local file path.
	 */
	@Override
	public void setImageBitmapFile(String url) {
		// On a failed load nothing changes, so the progress bar keeps showing.
		Bitmap b = ChatImageStore.getInstance().loadLocal(url);
		if (b != null) {
			this.bitmap = b;
			pinchView.setImageBitmap(this.bitmap);
			this.hideProgress();
		}
	}
	
	/**
	 * Set gif file.
	 * 
	 * @param url
	 */
	public void setImageGifFile(String url) {
		pinchView.setGifFile(url);
		this.hideProgress();
	}
	
	/**
	 * Set gif file data.
	 * 
	 * @param data
	 */
	public void setImageGifFile(byte[] data) {
		pinchView.setGifFile(data);
		this.hideProgress();
	}
	
	/**
	 * Hide this progress.
	 */
	@Override
	public final void hideProgress () {
		if (progressBar != null) {
			progressBar.setVisibility(View.INVISIBLE);
			progressShown = false;
		}
	}

	/**
	 * Release the image and reset it.
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Dropping the bar reference means the next showProgress builds a fresh bar.
		super.onDetachedFromWindow();
		releaseImage();
		progressBar = null;
	}

	/**
	 * Hide progress and show a toast.
	 */
	public void setImageNotFound() {
		this.hideProgress();
		// Toast error
		ToastManager.getInstance().showToastWithLog("Image Not Found");
	}
	
	/**
	 * Get the {@link #pinchView} object.
	 * 
	 * @return BBPinchImageView
	 */
	public BBPinchImageView getPinchView () {
		return pinchView;
	}
}
