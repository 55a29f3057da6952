/*
 * Runnable that stops page loading on the web view passed as the second constructor argument; the
 * first is only stored.
 */
package com.veltenex.bridge.core;

/**
 * Stops loading the page.
 */
final class StopLoadingTask implements Runnable
{
	final BBContentWebView webView;
	final BBContentWebView view;

	StopLoadingTask(BBContentWebView webView, BBContentWebView webView2)
	{
		this.view = webView;
		this.webView = webView2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run()
	{
		this.webView.stopLoading();
	}
}
