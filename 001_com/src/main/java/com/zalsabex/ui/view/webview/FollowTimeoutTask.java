/*
 * Fires when no matching follow event arrives within the delay. It shows a no-response toast,
 * returns the failure code with status false and finishes.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class FollowTimeoutTask implements Runnable {
    final BTWebViewPostProxyView view;

    private FollowTimeoutTask(final BTWebViewPostProxyView view) {
        this.view = view;
    }

    /**
     * The byte parameter is ignored; this constructor only gives package access to the private
     * one.
     */
    FollowTimeoutTask(final BTWebViewPostProxyView view, byte b) {
        this(view);
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToastRes(R.string.server_no_response);
        // Clearing the field lets a later followPublicAccount create a fresh task, and it means
        // onDestroy finds nothing to cancel.
        view.timeoutTask = null;
        Intent intent = new Intent();
        intent.putExtra("b.pa.follow.status", false);
        view.getActivity().setResult(view.failureResultCode, intent);
        view.getActivity().finish();
    }
}
