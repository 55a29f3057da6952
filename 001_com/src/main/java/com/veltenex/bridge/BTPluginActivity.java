/*
 * Hosts a plugin page in a bridge web view. launch and launchWithMessage look a plugin name up in
 * PluginUrlRegistry and start this activity for a result, passing the URL and an optional JSON
 * message as extras. onCreate builds the web view and attaches its clients and two JavaScript
 * interfaces. It reads display settings from integer extras through getIntParam, may show a splash
 * through SplashDialogTask, and shows a wait indicator that HideOpTask later hides. onDestroy
 * detaches and destroys the web view, then clears the fields that resetState owns.
 */
package com.veltenex.bridge;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.bridge.core.BBContentWebView;
import com.veltenex.bridge.core.BridgeChromeClient;
import com.veltenex.bridge.core.BridgeWebViewClient;
import com.veltenex.bridge.jsapi.JsInterfaceHost;
import com.veltenex.bridge.jsapi.NativeBridge;
import com.veltenex.bridge.jsapi.PluginManager;
import com.veltenex.ui.base.BBBaseActivity;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.util.ResourceHelper;

import java.util.Locale;

import org.json.JSONObject;

public class BTPluginActivity extends BBBaseActivity implements BridgeListener,
		PluginHost
{

	// constants
	public static final Integer PLUGIN_REQUEST = Integer.valueOf(0x7001);
	public static final Integer PLUGIN_MESSAGE_REQUEST = Integer.valueOf(0x7002);
	private int backgroundColor;
	BBContentWebView webView;
	PopupDialog loadingDialog;
	int splashScreen;

	BridgeWebViewClient webViewClient;
	BridgeChromeClient webChromeClient;
	/**
	 * The 3000 ms default is overwritten in onCreate by the "splashscreendelay" extra, or by 0
	 * when that extra is absent.
	 */
	private int splashDelay = 3000;
	
	
	/**
	 * Puts the plugin's URL in the "plugin_url" extra. An unknown name gives an empty URL, and
	 * then nothing is started.
	 */
	public static void launch(Activity activity, String pluginName, int requestCode)
	{
		String url = PluginUrlRegistry.getInstance().getUrl(pluginName);
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent();
			intent.setClass(activity, BTPluginActivity.class);
	        
			Bundle bundle = new Bundle();
	        bundle.putString("plugin_url", url);
	        intent.putExtras(bundle);
	        
	        activity.startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * Also stores messageObj's JSON text under "message_obj". messageObj must not be null, because
	 * toString is called on it.
	 */
	public static void launchWithMessage(Activity activity, String pluginName, JSONObject messageObj, int requestCode) {
		String url = PluginUrlRegistry.getInstance().getUrl(pluginName);
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent();
			intent.setClass(activity, BTPluginActivity.class);
	        
			Bundle bundle = new Bundle();
	        bundle.putString("plugin_url", url);
	        bundle.putString("message_obj", messageObj.toString());
	        intent.putExtras(bundle);
	        
	        activity.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.plugin_activity);

		this.webView = new BBContentWebView(
				AppInitializer.getApplication().getApplicationContext(), this);
		webView.setId(ResourceIds.webview);
		FrameLayout contentHolder = (FrameLayout)findViewById(ResourceIds.main_content);
		contentHolder.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		
		ProgressBar progress = (ProgressBar)findViewById(ResourceIds.progress_bar);
		// The bar runs from 0 to 10000, which is the scale updateProgress expects.
		progress.setMax(10000);
		
		this.webViewClient = new BridgeWebViewClient(this);
		webView.setWebViewClient(this.webViewClient);

		this.webChromeClient = new BridgeChromeClient(webView, this);
		webView.setWebChromeClient(this.webChromeClient);
		
		if (BuildSwitches.clearCache) {
			webView.clearCache(true);
		}

		PluginManager pluginManager = PluginManager.getInstance();

		final BBContentWebView webView = this.webView;
		if (webView != null) {
			webView.addJavascriptInterface(new JsInterfaceHost(this), JsInterfaceHost.jsApiName);
			webView.addJavascriptInterface(new NativeBridge((BridgeListener) this, pluginManager, webView), NativeBridge.NATIVE_NAME);
			webView.loadData("", "text/html", null);
		}
		
		// The code assumes the extras are present; launch and launchWithMessage always put a
		// bundle. A non-empty message is passed to NativeBridge.setNativeId as raw JSON text.
		String url = getIntent().getExtras().getString("plugin_url");
		String message = getIntent().getExtras().getString("message_obj");
		if (!TextUtils.isEmpty(message)) {
			NativeBridge.setNativeId(message);
		}

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The splash path is taken only when both the delay and the splash resource are non-zero.
		// For example, a delay of 3000 with a resource id shows that resource for three seconds.
		// With a delay of 0 the resource is never read, so splashScreenResId stays 0 and the URL
		// loads directly.
		int delay = 0, splashScreenResId = 0;
		splashDelay = delay = getIntParam("SplashScreenDelay", delay);
		if (delay > 0)
		{
			this.splashScreen = splashScreenResId = getIntParam("SplashScreen", splashScreenResId);
			if (splashScreenResId != 0)
			{
				// Because onCreate already runs on the UI thread, runOnUiThread runs the task at
				// once.
				this.runOnUiThread(new SplashDialogTask(this, this, delay));
			}
		}
		// Defaults to black when no "backgroundcolor" extra is given.
		this.backgroundColor = getIntParam("BackgroundColor", Color.BLACK);
		this.findViewById(ResourceIds.fullscreen_custom_content).setBackgroundColor(this.backgroundColor);

		if (webView.getParent() != null)
		{
			// The web view was just added to main_content, so the wait text is shown. HideOpTask
			// is queued on the web view and calls _hideOp later.
			this._displayOp(ResourceHelper.getString(StringResources.label_please_wait), false);
			webView.addPendingTask(new HideOpTask(this));
		}

		if (splashScreenResId != 0) {
			webView.loadUrlAfterSplash(url);
		}
		else {
			webView.loadUrl(url);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and menu go to the web view only while one of its children has focus. All other
		// keys take the default activity path.
		if (webView != null
				&& webView.getFocusedChild() != null)
		{
			switch (keyCode)
			{
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_MENU:
				return webView.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// On key up, back and menu also go to the web view while it is showing a custom view.
		if (webView != null
				&& (webView.isCustomViewShowing()
						|| webView.getFocusedChild() != null))
		{
			switch (keyCode)
			{
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_MENU:
				return webView.onKeyUp(keyCode, event);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// The web view is cleaned up and emptied first, and on API 11 and later the native bridge
		// interface is removed. It is detached before destroy, and destroy runs only if
		// main_content is still found.
		if (webView != null)
		{
			webView.cleanup();
			webView.removeAllViews();
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				webView.removeJavascriptInterface(NativeBridge.NATIVE_NAME);
			}
			FrameLayout contentHolder = (FrameLayout)findViewById(ResourceIds.main_content);
			if (contentHolder != null)
			{
				contentHolder.removeView(webView);
				webView.destroy();
			}
			webView = null;
		}
		this.resetState();
		super.onDestroy();
	}

	/**
	 * Called from both finish and onDestroy, so it can run twice. The splash id and the background
	 * colour are set to -1.
	 */
	private void resetState() {
		this.webChromeClient = null;
		this.webViewClient = null;
		this.splashScreen = -1;
		this.backgroundColor = -1;
		this.loadingDialog = null;
	}

	@Override
	protected void onResume()
	{
		if (webView != null) {
			webView.resumeTimers();
		}
		super.onResume();
		if (webView != null) {
			webView.resumeTimers();
		}
	}
	@Override 
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void finish() {
		this.resetState();
		super.finish();
	}

	@Override
	public final Activity getActivity()
	{
		return this;
	}

	@Override
	public final void updateProgress(int value)
	{
		ProgressBar progressBar = (ProgressBar)findViewById(ResourceIds.progress_bar);
		if (progressBar != null)
		{
			final int progress = value;
			// A value at or above 10000 means done: the bar is reset and hidden. A lower value
			// shows the bar and is posted to it; for example, 2500 fills a quarter.
			if (progress >= 10000)
			{
				progressBar.setProgress(0);
				progressBar.setVisibility(View.GONE);
			}
			else
			{
				progressBar.setVisibility(View.VISIBLE);
				this.runOnUiThread(new ProgressUpdateTask(this, progressBar, progress));
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public final int getIntParam(String name, int defaultValue)
	{
		// extras are looked up by the lower-case name
        Bundle b = getIntent().getExtras();
        if (b != null) {
        	Integer value = null;
        	name = name.toLowerCase(Locale.getDefault());
        	try
        	{
        		// An Integer value is used as it is. Any other type fails the cast and is parsed
        		// from its string form, so the string "3000" gives 3000. A missing key leaves
        		// value null, and defaultValue is kept.
        		value = (Integer) b.get(name);
        	}
        	catch (ClassCastException e)
        	{
        		value = Integer.parseInt(b.get(name).toString());
        	}
           	if (value != null) {
           		defaultValue = value.intValue();
           	}
        }

	    return defaultValue;
	}

	/**
	 * Acts only on a dialog that is showing, then drops the reference. DismissSplashTask calls
	 * this when the splash delay ends.
	 */
	public final void dismissLoadingDialog()
	{
		if (loadingDialog != null
				&& loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
}
