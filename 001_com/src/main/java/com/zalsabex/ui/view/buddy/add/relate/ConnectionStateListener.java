/*
 * Handles the buddy_list_change event by refreshing the list and ending any pending wait for a
 * request answer.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

final class ConnectionStateListener extends MainThreadSubscriber {
    final BTBuddyRelateView owner;

    ConnectionStateListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(BusEvent e) {
        if (e != null) {
            // The payload must be an IndexedSelection; anything else throws ClassCastException.
            // Only a selectedCount equal to MODE_SINGLE triggers work, which reloads, cancels the
            // timeout so it shows no late toast, and hides the progress display.
            IndexedSelection selection = (IndexedSelection) e.data;
            if (selection.selectedCount == IndexedSelection.MODE_SINGLE) {
                if (owner.listManager != null) {
                    owner.listManager.reload();
                    MainThread.getInstance().cancel(owner.timeoutTask);
                    owner._hideOp();
                }
            }
        }
    }
}
