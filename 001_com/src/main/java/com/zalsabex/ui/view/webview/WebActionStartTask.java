/*
 * Makes the same onUrlInfoObtained call, wrapped as a CancelableRunnable that exposes
 * cancelRunnable like the timeout tasks.
 */
package com.zalsabex.ui.view.webview;

import com.veltenex.util.CancelableRunnable;

final class WebActionStartTask extends CancelableRunnable {
    final BTWebActionView actionView;

    WebActionStartTask(BTWebActionView view) {
        actionView = view;
    }

    @Override
    protected final void start() {
        actionView.onUrlInfoObtained();
    }
}
