/*
 * Plays a web video full screen in landscape. onCreate reads the URL from the "video" intent
 * extra, builds a WebView in code and places it in the layout's container. It turns on plugins and
 * JavaScript and then loads the URL. FullScreenChromeClient finishes the activity as soon as the
 * page asks for a custom view. onPause stops the WebView's timers and then the WebView itself, and
 * onResume restarts both.
 */
package com.veltenex.bridge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.util.AppLog;

public class BTFullScreenWebVideoActivity extends Activity {
	
	String videoUrl = "";
	WebView webView;
	
	
	@SuppressWarnings("deprecation")
	@SuppressLint("SetJavaScriptEnabled")
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setTheme(android.R.style.Theme_Light_NoTitleBar_Fullscreen);
		this.setContentView(LayoutIds.fullscreen_video_view);

		videoUrl = this.getIntent().getStringExtra("video");
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The WebView is built with the application context rather than the activity, and it fills
		// the container.
		webView= new WebView(this.getApplicationContext());
		LinearLayout contentHolder = (LinearLayout)findViewById(ResourceIds.container);
		contentHolder.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new FullScreenChromeClient(this));
		
		AppLog.info("Loading URL %s", videoUrl);
		webView.loadUrl(videoUrl);
	}

	@Override
	protected void onPause()
	{
		// pauseTimers acts on every WebView in the process, not just this one, so onResume calls
		// resumeTimers to undo it.
		webView.pauseTimers();
		// pause all layout, javascript, playing
		try
		{
			// On API 11 and later, WebViewPauseTask calls WebView.onPause on the UI thread.
			if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB)
			{
				// use onPause directly
				this.runOnUiThread(new WebViewPauseTask(this));
			}
			else
			{
				// On older platforms WebView.onPause is looked up by name and invoked with no
				// arguments. Any failure is only printed, and super.onPause still runs.
				Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
						.invoke(webView, (Object[]) null);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (webView != null) {
			webView.resumeTimers();
			// resume all layout, javascript, playing
			webView.onResume();
		}
		
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
