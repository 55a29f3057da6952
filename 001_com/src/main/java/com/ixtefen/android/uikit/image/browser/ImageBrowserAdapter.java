/*
 * Binds a list of items to browser pages. loadData caches the list from getDataSource, getCount
 * reads it, and each image page is a new GTouchImageLoadingView passed to onBindImage. Hide resets
 * zoom, and destroy cancels loading and clears the bitmap.
 */
package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

import java.util.List;

public abstract class ImageBrowserAdapter<T> implements BrowserAdapter {
	private List<T> mData;

	@Override
	public int getCount() {
		return (mData == null ? 0 : mData.size());
	}

	@Override
	public View getOverlayView(Context context, int position) {
		// Positions outside the cached list yield no overlay.
		return (position >= 0 && position < mData.size()) ? getOverlayView(context, mData.get(position), position) : null;
	}

	@Override
	public View getImageView(Context context, int position) {
		// A fresh view is built for every call, and the hide and destroy callbacks cast it back to
		// this type.
		GTouchImageLoadingView view = new GTouchImageLoadingView(context);
		onBindImage(view, mData.get(position), position);

		return view;
	}

	@Override
	public void loadData() {
		// The list is replaced only here, so data changes appear after the next loadData.
		mData = getDataSource();
	}

	public View getOverlayView(Context context, T data, int pos) {
		return null;
	}

	/**
	 * Gets the List of Data that you need to bind to your views.
	 * @return The list of data.
	 */
	public abstract List<T> getDataSource();

	public abstract void onBindImage(GTouchImageLoadingView ambImageView, T data, int pos);

	@Override
	public void onViewHide(View imageView, View overlayView, int position) {
		GTouchImageLoadingView view = (GTouchImageLoadingView) imageView;
		view.resetZoom();
	}

	@Override
	public void onViewDestroy(View imageView, View overlayView, int position) {
		GTouchImageLoadingView view = (GTouchImageLoadingView) imageView;
		view.cancelLoading();
		view.setImageBitmap(null);
	}

	@Override
	public void onViewShow(View imageView, View overlayView, int position) {
	}
}
