/*
 * Calls onPause on the full-screen activity's WebView. That activity posts this task from its
 * onPause on API 11 and later.
 */
package com.veltenex.bridge;

final class WebViewPauseTask implements Runnable {
	WebViewPauseTask(BTFullScreenWebVideoActivity activity) {
		this.activity = activity;
	}
	final BTFullScreenWebVideoActivity activity;
	
	@Override
	public final void run()
	{
		activity.webView.onPause();
	}
}
