/*
 * Opens any clicked link in the web view activity, with the loading text resource as the third
 * argument. It uses the context it is given, so the held view is never read here.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.content.Context;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.ui.control.WebLinkHandler;
import com.veltenex.util.ResourceHelper;

final class WebViewOpener implements WebLinkHandler {

    WebViewOpener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onLinkClick(Context context, String url) {
        BTWebViewActivity.startWithUrl(context, url, ResourceHelper
                .getString(R.string.hud_loading));
    }


    final BTBuzzDetailView view;
}
