/*
 * Runs when group creation gets no server answer in time. It hides the progress indicator, shows a
 * no-response toast and re-enables the confirm button so the user can try again.
 */
package com.zalsabex.ui.view.chat.create;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class TimeoutRunnable implements Runnable {
    final BTChatCreateView view;

    private TimeoutRunnable(BTChatCreateView view) {
        this.view = view;
    }

    TimeoutRunnable(BTChatCreateView view, byte unused) {
        this(view);
    }

    @Override
    public void run() {
        view._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        // Clearing timeoutTask makes GroupCreatedListener ignore a creation event that arrives
        // late.
        view.timeoutTask = null;
        View createButton = view.findViewById(R.id.confirm_btn);
        createButton.setEnabled(true);
    }
}
