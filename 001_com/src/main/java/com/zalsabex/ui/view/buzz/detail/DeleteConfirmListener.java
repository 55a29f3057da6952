/*
 * Deletes the shown post after the user confirms, then closes the detail screen.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeRequests;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteConfirmListener implements ConfirmBoxCallback {

    private DeleteConfirmListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean cancelled) {
        if (!cancelled) {
            // State 0 maps a new request id to the item id and sends a delete request. Any other
            // state removes the item locally and posts buzz_own_p_deleted with the item id.
            if (view.buzzItem.getItemState() == 0) {
                RequestId requestId = new RequestId();
                DailyLifeManager.getInstance().mapPostToItem(requestId.getValue(), view.buzzItem.getItemId());
                DailyLifeRequests.getInstance().deleteDailyItem(requestId, view.buzzItem.getItemId());
            } else {
                DailyLifeManager.getInstance().deleteItem(view.buzzItem.getItemId());
                EventBus2.getInstance().post("buzz_own_p_deleted", new BusEvent(view.buzzItem.getItemId()));
            }
            // The screen closes after either branch, while a cancelled dialog leaves it open.
            view.finishActivity();
        }
    }

    DeleteConfirmListener(BTBuzzDetailView view, byte listener) {
        this(view);
    }

    final BTBuzzDetailView view;
}
