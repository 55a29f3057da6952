package com.zalsabex.ui.view.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.veltenex.util.AppLog;

/**
 * A link that the web view cannot show (a file to download) is handed to the system, which opens
 * it with the app that handles it.
 */
final class WebDownloadListener implements DownloadListener {
    final BTWebActionView actionView;

    WebDownloadListener(BTWebActionView view) {
        this.actionView = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            actionView.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException e) {
            AppLog.logException(e);
        }
    }
}
