package com.zalsabex.locationservice.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the stored URL as soon as the first page finishes loading.
 */
final class DetailPageLoadClient extends WebViewClient {

    DetailPageLoadClient(BBMapLocationDetailCompatView mapLocationDetailCompatView, String s) {
        view = mapLocationDetailCompatView;
        url = s;
    }

    @Override
    public void onPageFinished(WebView webview, String s) {
        // The web view may already have been released when this callback runs.
        if (view.webView != null && !loaded) {
            loaded = true;
            view.webView.loadUrl(url);
        }
    }

    final BBMapLocationDetailCompatView view;
    final String url;
    private boolean loaded;
}
