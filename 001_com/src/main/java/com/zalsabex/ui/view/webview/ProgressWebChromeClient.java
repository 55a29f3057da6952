/*
 * Chrome client that forwards title and progress events to the action view. It calls
 * onPageFinished when a title arrives and drives the progress bar, hiding it at 100 and showing it
 * for any lower value.
 */
package com.zalsabex.ui.view.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

final class ProgressWebChromeClient extends VideoEnabledChromeClient {
    final BTWebActionView actionView;

    public ProgressWebChromeClient(final BTWebActionView view, View nonVideoView, ViewGroup videoContainer, View loadingView, BBVideoEnabledWebView webview) {
        actionView = view;
        // Passes the normal, video, loading and web views to the base client's setup.
        init(nonVideoView, videoContainer, loadingView, webview);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        // Receiving a title is treated as page completion, so onPageFinished can run both here and
        // from the WebViewClient.
        actionView.onPageFinished(view);
        super.onReceivedTitle(view, title);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress == 100) {
            // The bar is set to 100 before it is hidden.
            actionView.progressBar.setProgress(newProgress);
            actionView.progressBar.setVisibility(View.GONE);
            return;
        }
        actionView.progressBar.setVisibility(View.VISIBLE);
        actionView.progressBar.setProgress(newProgress);
    }
}
