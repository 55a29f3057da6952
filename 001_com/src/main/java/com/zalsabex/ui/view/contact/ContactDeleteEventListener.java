/*
 * Main-thread bus subscriber for a deletion result that carries an IndexedSelection. When the
 * presenter's selected user is among the indices and selectedCount equals MODE_MULTIPLE, it
 * cancels any pending load task and hides the host's progress indicator. It then shows a success
 * toast and removes that user's settings config. Any non-null event ends by scheduling a refresh.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.app.mm.R;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.core.event.IndexedSelection;
import com.veltenex.data.chat.ToastManager;

final class ContactDeleteEventListener extends MainThreadSubscriber {

    final ContactPresenter controller;

    ContactDeleteEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // A null event is ignored entirely, including the refresh.
        if(event != null) {
            IndexedSelection indexedSelection = (IndexedSelection) event.data;
            if (indexedSelection.indices.contains(this.controller.selectedUserId) && indexedSelection.selectedCount == IndexedSelection.MODE_MULTIPLE) {
                if (controller.loadTask != null) {
                    MainThread.getInstance().cancel(controller.loadTask);
                    ((BTContactView)controller._getHostView())._hideOp();
                }
                ToastManager.getInstance().showToastRes(R.string.hud_delete_success);
                BBSettingsConfigManager.getInstance().removeUserConfig(this.controller.selectedUserId);
            }
            this.controller.scheduleRefresh();
        }
    }
}
