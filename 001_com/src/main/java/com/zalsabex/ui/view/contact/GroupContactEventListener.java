/*
 * Main-thread subscriber for group change events. Once the view's list exists and has an adapter,
 * it rebuilds the group cells and notifies the adapter. Before that point, or after onDestroy
 * clears the list, it does nothing.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class GroupContactEventListener extends MainThreadSubscriber {
    final GroupContactView view;

    GroupContactEventListener(GroupContactView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        if(view.listView != null && view.listView.getAdapter() != null){
            view.loadGroups();
            view.adapter.notifyDataSetChanged();
        }
    }
}
