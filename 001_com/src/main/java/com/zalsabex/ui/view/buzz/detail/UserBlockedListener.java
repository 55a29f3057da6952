/*
 * Closes the detail screen when a selection event includes the user id of the shown item's author.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.IndexedSelection;

final class UserBlockedListener extends MainThreadSubscriber {

    UserBlockedListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event != null) {
            IndexedSelection selection = (IndexedSelection) event.data;
            // Only selections whose selectedCount equals MODE_MULTIPLE are checked; any other
            // value returns at once.
            if (selection.selectedCount != IndexedSelection.MODE_MULTIPLE) {
                return;
            }
            if (selection.indices.contains(view.buzzItem.getUserId())) {
                view.finishActivity();
            }
        }
    }


    final BTBuzzDetailView view;
}
