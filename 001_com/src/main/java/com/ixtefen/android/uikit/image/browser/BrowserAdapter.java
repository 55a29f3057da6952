package com.ixtefen.android.uikit.image.browser;

import android.content.Context;
import android.view.View;

/**
 * Supplies images and overlays per position plus lifecycle hooks for showing, hiding and destroying
 * pages.
 */
public interface BrowserAdapter {
	public int getCount();

	public View getImageView(Context context, int position);

	public View getOverlayView(Context context, int position);

	public void loadData();

	public void onViewHide(View imageView, View overlayView, int position);

	public void onViewShow(View imageView, View overlayView, int position);

	public void onViewDestroy(View imageView, View overlayView, int position);
}
