/*
 * Runnable that calls onUrlInfoObtained on the given action view, as a plain counterpart of
 * WebActionStartTask.
 */
package com.zalsabex.ui.view.webview;

final class WebActionRefreshTask implements Runnable {

    final BTWebActionView actionView;

    WebActionRefreshTask(final BTWebActionView view) {
        actionView = view;
    }

    @Override
    public final void run() {
        actionView.onUrlInfoObtained();
    }
}
