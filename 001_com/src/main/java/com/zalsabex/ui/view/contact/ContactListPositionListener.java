/*
 * Main-thread subscriber that snapshots the list's scroll state and then schedules a refresh. It
 * stores the first visible index in pendingCount, the row count in retryCount and the first
 * child's top offset in lastPosition. ContactRestorePositionTask reads these three fields.
 */
package com.zalsabex.ui.view.contact;

import android.widget.ListView;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ContactListPositionListener extends MainThreadSubscriber {
    final ContactPresenter controller;

    ContactListPositionListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.controller.pendingCount = this.controller._getAttachedView().getFirstVisiblePosition();
        this.controller.retryCount = this.controller._getAttachedView().getCount();

        //capture current position in the list
        if (this.controller._getAttachedView().getChildAt(0) != null) {
            this.controller.lastPosition = this.controller._getAttachedView().getChildAt(0).getTop();
        } else {
            // When no child is visible, as with an empty list, the offset is 0.
            this.controller.lastPosition = 0;
        }

        // Only positions before the online section are kept. Otherwise pendingCount becomes 0,
        // which tells the restore step to skip.
        if (!this.controller.searchFilter.isBeforeOnlineSection(this.controller.pendingCount)) {
            this.controller.pendingCount = 0;
        }
        this.controller.scheduleRefresh();
    }
}
