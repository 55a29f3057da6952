/*
 * Chrome client for the full-screen video activity. Whenever the page asks to show a custom view,
 * it finishes the activity instead, and it never uses the view or the callback.
 */
package com.veltenex.bridge;

import android.view.View;
import android.webkit.WebChromeClient;

final class FullScreenChromeClient extends WebChromeClient {
	
	FullScreenChromeClient(BTFullScreenWebVideoActivity fullScreenVideoActivity) {
		activity = fullScreenVideoActivity;
	}
	final BTFullScreenWebVideoActivity activity;

	@Override
	public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
	{
		// close the activity instead of showing the custom view
		activity.finish();
	}
}
