/*
 * Confirm-box callback that deletes the shown buzz item once the user accepts, then closes the
 * detail screen. Cancelling leaves everything untouched.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.veltenex.event.NotificationCenter;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;

class BBPopupDeleteConfirmBoxCallback implements ConfirmBoxCallback {

    final BTBuzzDetailView detailView;

    BBPopupDeleteConfirmBoxCallback(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onBBPopupConfirmBoxButtonClicked(boolean isCancelled) {
        if (!isCancelled) {
            //Delete item
            if (detailView.mItemInfo.getItemState() == 0) {
                // For item state 0 the delete goes over the network. A fresh request id is
                // recorded against the item id before the delete request is sent with it.
                RequestId id = new RequestId();
                BBBuzzItemManager.getInstance().addItemToDeleteMap(id.getId(), detailView.mItemInfo.getItemId());
                BBBuzzNetworkAction.getInstance().deletePostItem(id, detailView.mItemInfo.getItemId());
            } else {
                // Any other state removes the item locally and posts buzz_own_p_deleted with the
                // item id wrapped as a Long.
                BBBuzzItemManager.getInstance().deleteItem(detailView.mItemInfo.getItemId());
                NotificationCenter.getInstance().post("buzz_own_p_deleted", new BusEvent(Long.valueOf(detailView.mItemInfo.getItemId())));
            }
            detailView.finishActivity();
        }
    }
}
