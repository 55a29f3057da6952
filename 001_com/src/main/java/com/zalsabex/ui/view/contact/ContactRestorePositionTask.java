/*
 * Runnable that reloads contacts, then restores the scroll position that
 * ContactListPositionListener saved, but only when pendingCount is non-zero.
 */
package com.zalsabex.ui.view.contact;

import android.widget.ListView;

final class ContactRestorePositionTask implements Runnable {
    final ContactPresenter controller;
    ContactRestorePositionTask(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.loadContacts();

        if (this.controller.pendingCount != 0) {
            //refresh list and move to the position before list is filtered
            int countChange = this.controller._getAttachedView().getCount() - this.controller.retryCount;
            this.controller._getAttachedView().setSelectionFromTop(countChange + this.controller.pendingCount, this.controller.lastPosition);
            // Cleared so that the next run does not restore the position again.
            this.controller.pendingCount = 0;
        }
    }
}
