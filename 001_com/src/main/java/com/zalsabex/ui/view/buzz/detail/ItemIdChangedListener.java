/*
 * Replaces the shown item's id with the server-assigned id from a result mapping, then shows the
 * delete and block buttons.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemIdChangedListener extends MainThreadSubscriber {

    ItemIdChangedListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event != null && event.data != null) {
            CommentResultMapping mapping = (CommentResultMapping) event.data;
            long requestId = mapping.requestId;
            long itemId = mapping.itemId;
            // This matches when the item still carries the request id as its id. For example, a
            // mapping with requestId 42 and itemId 900 turns an item with id 42 into 900.
            if (requestId == view.buzzItem.getItemId()) {
                view.buzzItem.setItemId(itemId);
                view.deleteButton.setVisibility(View.VISIBLE);
                view.blockButtons.setVisibility(View.VISIBLE);
            }
        }
    }


    final BTBuzzDetailView view;
}
