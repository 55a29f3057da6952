/*
 * Handles the menu for a buzz item that failed to send. Id 1001 re-queues the item with a fresh
 * timestamp and position, then closes the detail screen. Id 1002 opens the delete confirmation,
 * and other ids do nothing. All changes go to the detail view's shared mItemInfo, so that object
 * is what gets saved and sent.
 */
package com.zalsabex.buzz.ui.detail;

import android.location.Location;
import android.view.View;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzSendingQueue;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.TimeUtil;

class BBFailedPopupMenuCallback implements MenuItemListener {

    final BTBuzzDetailView detailView;

    BBFailedPopupMenuCallback(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onMenuItemClick(Object extraData) {
        switch ((Integer) extraData) {
            case 1001: {
                // user want to resend failed buzz item
                // update timestamp, send request, hide the failed view
                detailView.mItemInfo.setTimeStamp(TimeUtil.now());
                // update location data according to current location
                Location location = DeviceLocator.getInstance().getLastLocation();
                // With no known last location, the item keeps its old coordinates.
                if (location != null) {
                    detailView.mItemInfo.setLongitude(location.getLongitude());
                    detailView.mItemInfo.setLatitude(location.getLatitude());
                }
                // The item is saved before it is queued, so the stored copy carries the new
                // timestamp and coordinates. The queue's request id is built from the item id.
                BBBuzzItemManager.getInstance().save(detailView.mItemInfo);
                RequestId requestId = new RequestId(detailView.mItemInfo.getItemId());
                BBBuzzSendingQueue.getInstance().push(requestId, detailView.mItemInfo);

                // The failed banner is hidden and the posting event is dispatched while the detail
                // view is still open.
                detailView.failedView.setVisibility(View.GONE);
                BBUIDLNotificationManager.getInstance().onItemPosting().dispatch(detailView.mItemInfo.getItemId());

                detailView.finishActivity();
            }
            break;
            case 1002: {
                detailView.showDeletePopup();
            }
            break;
            default:
                break;
        }
    }
}
