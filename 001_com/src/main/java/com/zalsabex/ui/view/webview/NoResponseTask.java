/*
 * Gives up on an unanswered load: it hides the HUD, shows a no-response toast and finishes the
 * activity.
 */
package com.zalsabex.ui.view.webview;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class NoResponseTask implements Runnable {

    /**
     * Has no constructor; it must be assigned before run, which dereferences it.
     */
    BTWebActionView actionView;

    @Override
    public final void run() {
        actionView._hideOp();
        ToastManager.getInstance().showToastRes(R.string.server_no_response);
        actionView.finishActivity();
    }
}
