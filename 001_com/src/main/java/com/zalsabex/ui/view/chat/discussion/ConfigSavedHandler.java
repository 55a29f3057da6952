/*
 * Listener fired with a RequestId when a config save completes. Only the id matching the view's
 * pendingRequest is handled: it hides the operation indicator, cancels the update timeout, saves
 * the option, shows a toast and rebinds the controls.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;

final class ConfigSavedHandler implements Listener {
    final BTDiscussionConfigView view;

    ConfigSavedHandler(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void fire(Object payload) {
        RequestId incomingId = (RequestId) payload;
        // With no pending request, or a different id, the event is ignored.
        if (this.view.pendingRequest != null && this.view.pendingRequest.equals(incomingId)) {
            this.view._hideOp();
            // Cancelling and clearing the timeout stops it firing after the server has answered.
            if (this.view.updateTimeout != null) {
                MainThread.getInstance().cancel(this.view.updateTimeout);
                this.view.updateTimeout = null;
            }

            // The option set while the request was out is saved only after the server confirms.
            this.view.discussion.saveMyOption(this.view.discussion.getMyOption());
            // pendingState holds a string resource id, with 0 meaning none; it is reset so the
            // next save falls back to the generic message.
            if (this.view.pendingState != 0) {
                ToastManager.getInstance().showToastRes(this.view.pendingState);
                this.view.pendingState = 0;
            } else {
                ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
            }

            this.view.bindControls();
            this.view.nameTimeout = null;
        }
    }
}
