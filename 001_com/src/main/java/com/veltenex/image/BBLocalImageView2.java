/*
 * Abstract image view that loads a bitmap keyed by a string id through a BitmapLoader once it has
 * a size. setImageId stores the id and loader, and loadImageIfNecessary runs again on every layout
 * pass, so an id set before the view is measured loads later from onLayout. The current LoadHandle
 * is kept in mMageContainer's place, mImageContainer, and is released whenever the id becomes
 * empty or changes. Subclasses supply the ImageLoadRunnable that does the actual loading.
 * setBackgroundLoading(false) cancels any load in flight and stops both entry points from starting
 * new ones.
 */
package com.veltenex.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup.LayoutParams;

import com.veltenex.ui.image.BTRoundedCornerImageView;

public abstract class BBLocalImageView2 extends BTRoundedCornerImageView {
	
	public BBLocalImageView2(Context context) {
		super(context);
	}

	public BBLocalImageView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBLocalImageView2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * mImageContainer is the handle of the load in progress or finished for the current id; a
	 * non-null handle whose key equals mImageId means there is nothing to do.
	 */
	protected String mImageId;
	protected LoadHandle mImageContainer;
	protected int mDefaultImageId;
	protected int mErrorImageId;
	protected BitmapLoader mLoader;
	
	public void setDefaultImageResId(int defaultImage) {
		mDefaultImageId = defaultImage;
	}

	public void setErrorImageResId(int errorImage) {
		mErrorImageId = errorImage;
	}

	/**
	 * The loader must be passed here before any load starts, because loadImageIfNecessary calls
	 * mLoader.get without a null check.
	 */
	public void setImageId(String imageId, BitmapLoader loader) {
		mImageId = imageId;
		mLoader = loader;
		if (enableBackgroundLoading) loadImageIfNecessary(false);
	}
	
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

	/**
	 * Releases the handle and clears the shown bitmap; does nothing if no load was started.
	 */
	public void cancelLoading() {
		if (mImageContainer != null) {
			mImageContainer.release();
			mImageContainer = null;
			this.setImageBitmap(null);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// isInLayoutPass is true here and false from setImageId; the flag is passed to the
		// ViewCallback.
		if (enableBackgroundLoading)
			loadImageIfNecessary(true);
	}

	public void loadImageIfNecessary(final boolean isInLayoutPass) {
		int width = this.getWidth();
		int height = this.getHeight();
		boolean wrapContent = this.getLayoutParams() != null && this.getLayoutParams().height == LayoutParams.WRAP_CONTENT && this.getLayoutParams().width == LayoutParams.WRAP_CONTENT;
		// With zero width and height and no wrap-content on both axes there is no size yet, so
		// this returns and the next onLayout call retries.
		if (width == 0 && height == 0 && !wrapContent) {
			return;
		}
		
		// This check also keeps a view laid out before setImageId from reaching mLoader.get with a
		// null loader, since mImageId is still null.
		if (TextUtils.isEmpty(mImageId)) {
			// don't show image in places still using this class
			if (mImageContainer != null) {				
				mImageContainer.release();
				mImageContainer = null;
			}
			this.setImageBitmap(null);
			return;
		}
		
		if (mImageContainer != null) {
		    // Same id as the handle's key: the load is already running or done, so it is not
		    // started twice; a different id releases the old handle and blanks the view first.
		    if (mImageId.equals(mImageContainer.getKey())) {
		        return;
		    } else {
		        mImageContainer.release();
		        this.setImageBitmap(null);
		    }
		}
		
		mImageContainer = mLoader.get(mImageId, new ViewCallback(this, isInLayoutPass), getLoadingRunnable());
		return;
	}
	
	/**
	 * Called on every new load, so subclasses may return a fresh runnable each time.
	 */
	protected abstract ImageLoadRunnable getLoadingRunnable();

	/** Shown when the load fails; a zero id leaves the view as it is. */
	protected void showErrorImage() {
		if (mErrorImageId != 0) {
			setImageResource(mErrorImageId);
		}
	}

	public void setImageBitmapOnLoad(Bitmap currentBitmap) {
		this.setImageBitmap(currentBitmap);
	}
	
	/**
	 * Starts true, so loading is on until setBackgroundLoading(false) is called.
	 */
	private boolean enableBackgroundLoading = true;
	public void setBackgroundLoading(boolean enabled) {
		// Cancelling before clearing the flag drops an in-flight load along with future ones.
		if (!enabled) {
			cancelLoading();
		}
		enableBackgroundLoading = enabled;
	}
}
