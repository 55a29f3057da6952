/*
 * AsyncTask that loads a bitmap through an ImageLoader on a background thread and reports progress
 * to an ImageLoadingView. Loading is shown before the work starts. Afterwards the result or a
 * cancelled state is shown, and loading is then hidden.
 */
package com.ixtefen.android.uikit.image.loader;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

public class ImageLoadTask extends AsyncTask<Uri, Void, Bitmap> implements
		ImageRequest {
	protected ImageLoadingView mImageLoadingView;
	protected ImageLoader mImageLoader;

	public ImageLoadTask(ImageLoadingView loadingView, ImageLoader loader) {
		this.mImageLoadingView = loadingView;
		this.mImageLoader = loader;
	}

	@Override
	protected void onPreExecute() {
		mImageLoadingView.showLoading();
	}

	@Override
	protected Bitmap doInBackground(Uri... params) {
		return mImageLoader.loadBitmap();
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		mImageLoadingView.showBitmap(result);
		mImageLoadingView.hideLoading();
	}

	@Override
	protected void onCancelled(Bitmap result) {
		mImageLoadingView.showCancelled();
		mImageLoadingView.hideLoading();
	}

	@Override
	public void execute() {
		super.execute();
	}

	@Override
	public void cancelRequest() {
		// Passing true allows the background thread to be interrupted.
		this.cancel(true);
	}
}
