/*
 * Main-thread bus subscriber that prunes list cells whose notifications no longer exist in the
 * notification table.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BuddyListChangeHandler extends MainThreadSubscriber {

    final BBDLNotificationView view;

    BuddyListChangeHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {

        if(event == null)
        {
            return;
        }

        // A null event is ignored. Any other event must carry an IndexedSelection, or the cast
        // throws ClassCastException.
        IndexedSelection sel = (IndexedSelection)event.data;

        // The prune runs only when selectedCount equals MODE_MULTIPLE; any other value leaves the
        // list unchanged.
        if(sel.selectedCount ==  IndexedSelection.MODE_MULTIPLE) {
            //drop the items that are no longer in the database
            view.listController.removeInvalidItems();
        }

    }
}
