/*
 * Decides the follow outcome on the main thread once the account's info has arrived. If BuddyCache
 * reports the account as a service, it toasts success and returns the success code with status
 * true; otherwise it toasts a network hint and returns the failure code with status false. Both
 * branches finish the activity.
 */
package com.zalsabex.ui.view.webview;

import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;

final class FollowResultTask implements Runnable {
    final FollowEventListener listener;

    FollowResultTask(final FollowEventListener view) {
        this.listener = view;
    }

    @Override
    public final void run() {
        if (BuddyCache.getInstance().isService(listener.view.publicAccountId)) {
            listener.view._hideOp();
            //notice user
            ToastManager.getInstance().showToastRes(R.string.label_public_account_followed);
            Intent intent = new Intent();
            intent.putExtra("b.pa.follow.status", true);
            // The result is set before finish so the calling activity receives it.
            listener.view.getActivity().setResult(listener.view.successResultCode, intent);
            listener.view.getActivity().finish();
        } else {
            ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
            Intent intent = new Intent();
            intent.putExtra("b.pa.follow.status", false);
            listener.view.getActivity().setResult(listener.view.failureResultCode, intent);
            listener.view.getActivity().finish();
        }
    }
}
