package com.veltenex.ui.control.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsabex.DrawableIds;
import com.veltenex.ui.control.BBPinchImageView;
import com.veltenex.util.ResourceHelper;

/**
 * A zoomable image (BBPinchImageView) with a loading spinner above it: showLoading while the
 * picture is fetched, setImageBitmap/setImageDrawable when it arrives, showLoadFailed when it
 * cannot be had. Taps and long taps on the image go to the listeners given here.
 */
public class BBTouchImageLoadingView extends FrameLayout {
	private final BBPinchImageView imageView;
	private final ProgressBar progressBar;
	private Bitmap bitmap;
	private boolean released;

	public BBTouchImageLoadingView(Context context) {
		this(context, null);
	}

	public BBTouchImageLoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BBTouchImageLoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		imageView = new BBPinchImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		progressBar = new ProgressBar(context);
		progressBar.setIndeterminate(true);
		progressBar.setVisibility(View.GONE);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setImageBitmap(Bitmap bmp) {
		if (released) {
			return;
		}
		bitmap = bmp;
		imageView.setImageBitmap(bmp);
		if (bmp != null) {
			hideProgress();
		}
	}

	public void setImageDrawable(Drawable drawable) {
		if (released) {
			return;
		}
		bitmap = null;
		imageView.setImageDrawable(drawable);
		if (drawable != null) {
			hideProgress();
		}
	}

	/** Loads the bitmap off the main thread, showing the spinner meanwhile. */
	public void setImageAsync(final BitmapSource source) {
		showLoading();
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = source.loadBitmap();
				post(new Runnable() {
					@Override
					public void run() {
						if (loaded != null) {
							setImageBitmap(loaded);
						} else {
							showLoadFailed();
						}
					}
				});
			}
		});
	}

	public void showLoading() {
		progressBar.setVisibility(View.VISIBLE);
	}

	/** Shows the spinner again unless the view was released. */
	public void startLoading() {
		if (!released) {
			showLoading();
		}
	}

	public boolean isLoading() {
		return progressBar.getVisibility() == View.VISIBLE;
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/** The spinner goes and the error image shows. */
	public void showLoadFailed() {
		hideProgress();
		if (!released) {
			imageView.setImageBitmap(ResourceHelper.getBitmap(DrawableIds.image_error));
		}
	}

	public void onImageLoadFailed() {
		showLoadFailed();
	}

	public void setImageOnTapListener(View.OnClickListener listener) {
		imageView.setOnClickListener(listener);
		imageView.setClickable(listener != null);
	}

	public void setImageOnLongTapListener(View.OnLongClickListener listener) {
		imageView.setOnLongClickListener(listener);
		imageView.setLongClickable(listener != null);
	}

	public boolean canScrollImage(int dx) {
		return imageView.canScrollImage(dx);
	}

	/** The page was swiped away: the image goes back to fit. */
	public void onScrolledAway() {
		imageView.fitImage();
	}

	/** Drops the shown image; a large bitmap that this view was given is recycled. */
	public void releaseImage() {
		Drawable drawable = imageView.getDrawable();
		if (drawable != null) {
			drawable.setCallback(null);
		}
		imageView.setImageDrawable(null);
		if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 300 && bitmap.getHeight() > 300) {
			bitmap.recycle();
		}
		bitmap = null;
	}

	/** Releases the image for good: later images and loading are ignored. */
	public void release() {
		releaseImage();
		hideProgress();
		released = true;
	}

	public void recycle() {
		release();
	}
}
