/*
 * Decides which URLs the embedded WebView loads itself and tracks load errors. Returning false
 * lets the WebView load the URL; returning true means the URL is handled here. onReceivedError
 * sets the action view's error flag, and onPageFinished hands that flag to showErrorPage before
 * hiding the progress bar.
 */
package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class UrlOverrideWebViewClient extends WebViewClient {
    final BTWebActionView actionView;

    private UrlOverrideWebViewClient(final BTWebActionView view) {
        actionView = view;
    }

    /**
     * The byte parameter is ignored; it only exposes the private constructor within the package.
     */
    UrlOverrideWebViewClient(final BTWebActionView view, byte b) {
        this(view);
    }

    /**
     * A service-info URL opens the profile screen. Its id is the text between the prefix and
     * "&userid"; a URL without "&userid" or with a non-numeric id opens nothing.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.toLowerCase().startsWith("https://public.app.example/info/view?serviceid=")) {
            // The prefix match ignores case, but the "&userid" search does not. For
            // "...serviceid=42&userid=7" the substring is "42".
            int end = url.indexOf("&userid");
            if (end >= 0) {
                try {
                    BTUserInfoActivity.launch((Context) actionView.getActivity(),
                            Integer.valueOf(url.substring("https://public.app.example/info/view?serviceid=".length(), end)).intValue());
                } catch (NumberFormatException e) {
                    // not a numeric id; nothing to open
                }
            }
            // The service-info URL is consumed even when no profile was opened.
            return true;
        } else if (url.toLowerCase().startsWith("file")) {
            String currentUrl = view.getUrl();
            // A file URL loads only from a page that is itself a file URL; with no current URL it
            // is blocked.
            return currentUrl == null || !currentUrl.toLowerCase().startsWith("file");
        } else if (!url.toLowerCase().startsWith("https://play.google.com/")
                && (url.toLowerCase().startsWith("http")
                || url.toLowerCase().startsWith("https"))) {
            // Ordinary web links load inside the WebView; Play store links are excluded and fall
            // to the browser branch.
            return false;
        } else {
            // Play store links and every other scheme go to openInBrowser, whose return value
            // decides.
            return actionView.openInBrowser(url);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Passes the flag that onReceivedError set for this load; the click listeners clear it
        // before each new navigation.
        actionView.showErrorPage(actionView.navigatingBack);
        actionView.progressBar.setVisibility(View.GONE);
        actionView.onPageFinished(view);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        actionView.navigatingBack = true;
    }
}
