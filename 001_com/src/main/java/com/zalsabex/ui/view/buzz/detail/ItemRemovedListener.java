/*
 * Closes the detail screen when an IdListEvent lists the shown item's id.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

final class ItemRemovedListener extends MainThreadSubscriber {

    ItemRemovedListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        // Any other event type is ignored, and so is a list without that id.
        if (event instanceof IdListEvent) {
            if (((IdListEvent) event).ids.contains(view.buzzItem.getItemId())) {
                view.finishActivity();
            }
        }
    }


    final BTBuzzDetailView view;
}
