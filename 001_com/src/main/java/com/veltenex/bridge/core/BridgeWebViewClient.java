/*
 * Web view client that runs queued tasks once a page finishes loading and sends embedded YouTube
 * links to a full-screen video activity instead of loading them in place.
 */
package com.veltenex.bridge.core;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltenex.bridge.BTFullScreenWebVideoActivity;
import com.veltenex.bridge.PluginHost;

import java.util.Iterator;
import java.util.Map;

public final class BridgeWebViewClient extends WebViewClient
{
	PluginHost bridge;
	Map<String, Runnable> pendingTasks;

	public BridgeWebViewClient(PluginHost pluginHost)
	{
		this.bridge = pluginHost;
	}

	@Override
	public final void onPageFinished(WebView view, String url)
	{
		// Every queued task runs on each page finish, then the map is emptied so that none runs
		// twice.
		if (this.pendingTasks != null && this.pendingTasks.size() > 0)
		{
			for (Iterator<String> iter = pendingTasks.keySet().iterator(); iter
					.hasNext();)
			{
				pendingTasks.get(iter.next()).run();
			}
			pendingTasks.clear();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		boolean ret = false;
		// Returning true stops the web view from loading the URL itself; the two flags reuse an
		// existing video activity at the top of the stack.
		if (!TextUtils.isEmpty(url) && url.contains("www.youtube.com/embed"))
		{
			Intent intent = new Intent();
			intent.setClass(view.getContext(),
					BTFullScreenWebVideoActivity.class);
			intent.putExtra("video", url);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			bridge.getActivity().startActivity(intent);
			ret = true;
		}
		else
		{
			// Let Web View handle the URL
			ret = super.shouldOverrideUrlLoading(view, url);
		}
		return ret;
	}
};
