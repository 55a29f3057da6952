package com.veltenex.bridge.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltenex.bridge.BTPluginActivity;
import com.veltenex.bridge.PluginHost;
import com.zalsabex.app.mm.R;

/**
 * The web view a plugin runs in: scripts enabled, tasks that run once the page has loaded, a
 * delayed load behind the splash screen, and the full-screen view a page's video asks for.
 */
public class BBContentWebView extends WebView implements BridgeCallback {
    /** Splash time when the host names none. */
    private static final int DEFAULT_SPLASH_DELAY = 3000;

    final PluginHost host;
    /** Counts the loads; a delayed load runs only if no newer one was issued. */
    volatile int loadId;

    private BridgeWebViewClient bridgeClient;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    public BBContentWebView(Context context, PluginHost host) {
        super(context);
        this.host = host;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        bridgeClient = client instanceof BridgeWebViewClient ? (BridgeWebViewClient) client : null;
    }

    @Override
    public void loadUrl(String url) {
        loadId++;
        super.loadUrl(url);
    }

    /** Runs the task once the current page has finished loading; a task of the same name replaces it. */
    public final void addPendingTask(NamedTask task) {
        if (bridgeClient == null) {
            task.run();
            return;
        }
        if (bridgeClient.pendingTasks == null) {
            bridgeClient.pendingTasks = new java.util.LinkedHashMap<String, Runnable>();
        }
        bridgeClient.pendingTasks.put(task.getName(), task);
    }

    /** Loads url once the splash screen has had its time, unless another load came first. */
    public final void loadUrlAfterSplash(final String url) {
        int delay = host instanceof BTPluginActivity
                ? ((BTPluginActivity) host).getIntParam("SplashScreenDelay", DEFAULT_SPLASH_DELAY)
                : DEFAULT_SPLASH_DELAY;
        int issued = ++loadId;
        new Thread(new DelayedUiTask(this, Integer.valueOf(delay), this, issued, new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        })).start();
    }

    /** Runs a script in the page. */
    public final void runScript(String script) {
        super.loadUrl("javascript:" + script);
    }

    public final void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup container = container();
        if (container == null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        setVisibility(View.GONE);
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        container.bringToFront();
    }

    public final void hideCustomView() {
        if (customView == null) {
            return;
        }
        customView.setVisibility(View.GONE);
        ViewGroup container = container();
        if (container != null) {
            container.removeView(customView);
        }
        customView = null;
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
        setVisibility(View.VISIBLE);
    }

    public final boolean isCustomViewShowing() {
        return customView != null;
    }

    /** Stops the page before the view goes: loading, delayed loads, pending tasks and a full-screen view. */
    public final void cleanup() {
        loadId++;
        stopLoading();
        hideCustomView();
        if (bridgeClient != null && bridgeClient.pendingTasks != null) {
            bridgeClient.pendingTasks.clear();
        }
    }

    private ViewGroup container() {
        View view = host.getActivity().findViewById(R.id.fullscreen_custom_content);
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }
}
