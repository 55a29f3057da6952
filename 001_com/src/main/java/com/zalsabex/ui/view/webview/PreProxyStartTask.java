package com.zalsabex.ui.view.webview;

import com.veltenex.util.CancelableRunnable;

final class PreProxyStartTask extends CancelableRunnable {

    final BTWebPreProxyView view;

    PreProxyStartTask(final BTWebPreProxyView actionview) {
        view = actionview;
    }

    @Override
    protected final void start() {
        // Opens the web view with the bundle stored on the pre-proxy view.
        view.openWebView(view.bundle);
    }
}
