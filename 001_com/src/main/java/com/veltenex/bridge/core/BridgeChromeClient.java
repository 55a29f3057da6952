/*
 * Chrome client for a content web view: it hands full-screen custom views to that view, builds one
 * reusable centred spinner for video loading, writes page console output to the app log, and
 * reports load progress to the plugin host. Both references are supplied once by the constructor;
 * the loading view is created lazily and cached.
 */
package com.veltenex.bridge.core;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.veltenex.bridge.PluginHost;
import com.veltenex.util.AppLog;

public final class BridgeChromeClient extends WebChromeClient
{

	private BBContentWebView webView;
	private View loadingView;
	private PluginHost progressListener;

	public BridgeChromeClient(BBContentWebView contentWebView,
			PluginHost pluginHost)
	{
		this.webView = contentWebView;
		this.progressListener = pluginHost;

	}

	@Override
	public final void onShowCustomView(final View viewbeingShown,
			final CustomViewCallback customViewCallback)
	{
		webView.showCustomView(viewbeingShown, customViewCallback);
	}

	@Override
	public final void onHideCustomView()
	{
		webView.hideCustomView();
	}

	@Override
	public final View getVideoLoadingProgressView()
	{
		// Built on first request and reused afterwards, so every call returns the same view.
		if (loadingView == null)
		{
			LinearLayout loadingLayout = new LinearLayout(webView.getContext());
			loadingLayout.setOrientation(LinearLayout.VERTICAL);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			loadingLayout.setLayoutParams(layoutParams);
			ProgressBar loadingBar = new ProgressBar(webView.getContext());
			LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams3.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL;
			loadingBar.setLayoutParams(layoutParams3);
			loadingLayout.addView(loadingBar);
			loadingView = loadingLayout;
		}
		return loadingView;
	}

	@Override
	public final void onConsoleMessage(String message, int lineNumber,
			String sourceID)
	{
		// Only API 7 logs here; on later versions the ConsoleMessage overload logs instead, and
		// its default implementation calls this one, so the check avoids duplicate lines.
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ECLAIR_MR1)
		{
			AppLog.debug("%s: Line %d : %s", sourceID, lineNumber, message);
			super.onConsoleMessage(message, lineNumber, sourceID);
		}
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage)
	{
		// Messages with null text are not logged but are still passed to the default handler.
		if (consoleMessage.message() != null)
		{
			AppLog.debug("%s: Line %d : %s", consoleMessage.sourceId(),
					consoleMessage.lineNumber(), consoleMessage.message());
		}
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public final void onProgressChanged(WebView view, int progress)
	{
		// WebView progress runs from 0 to 100, so the host receives 0 to 10000; for example 42
		// becomes 4200.
		progressListener.updateProgress(progress * 100);
		AppLog.debug("Web View Progress changed: %d", progress * 100);
	}
}
