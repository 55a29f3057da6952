/*
 * Runnable for a failed load. It shows the network error toast and hides the host's progress
 * indicator if a host is still attached. It then clears loadTask, so the delete and group-removed
 * listeners no longer try to cancel it.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ContactNetworkErrorTask implements Runnable {
    final ContactPresenter controller;
    ContactNetworkErrorTask(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
        if (this.controller._getHostView() != null) {
            ((BTContactView)this.controller._getHostView())._hideOp();
        }
        this.controller.loadTask = null;
    }
}
