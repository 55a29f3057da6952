package com.zalsabex.locationservice.location;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Centres the map page on the selected location once it has loaded.
 */
final class CompatSelectPageClient extends WebViewClient {

    CompatSelectPageClient(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (view.mapWebView != null) {
            // selectedLocation must not be null at this point, because it is read without a check.
            view.mapWebView.loadUrl((new StringBuilder()).append("javascript:centerAt(").append(view.selectedLocation.latitude).append(",").append(view.selectedLocation.longitude).append(")").toString());
        }
    }

    final BBMapLocationSelectCompatView view;
}
