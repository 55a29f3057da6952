package com.zalsabex.ui.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Web view of the web screens that lets an embedded video go full screen: it keeps the chrome
 * client it is given, which tells whether a video is showing full screen.
 */
public class BBVideoEnabledWebView extends WebView {
    private VideoEnabledChromeClient videoClient;

    public BBVideoEnabledWebView(Context context) {
        super(context);
    }

    public BBVideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBVideoEnabledWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final boolean isVideoFullscreen() {
        return videoClient != null && videoClient.isVideoFullscreen();
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        videoClient = client instanceof VideoEnabledChromeClient ? (VideoEnabledChromeClient) client : null;
        super.setWebChromeClient(client);
    }
}
