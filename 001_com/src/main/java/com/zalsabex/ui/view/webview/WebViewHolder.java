/*
 * Holds one BBVideoEnabledWebView reference that cannot be reassigned once constructed.
 */
package com.zalsabex.ui.view.webview;

public final class WebViewHolder {
    final BBVideoEnabledWebView webView;

    public WebViewHolder(BBVideoEnabledWebView webview) {
        webView = webview;
    }
}
