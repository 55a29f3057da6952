/*
 * For 1001, sets the post's timestamp to now and its location to the last known one, saves it,
 * queues it for sending and closes the screen. For 1002, shows the delete confirmation.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.location.Location;
import android.view.View;

import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.TimeUtils;

/**
 * Menu actions for a post: 1001 sends the item again, 1002 reloads.
 */
final class PostSubmitMenuListener implements MenuItemListener {

    private PostSubmitMenuListener(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onMenuItemClick(Object item) {
        switch ((Integer) item) {
        case 1001:
        {
            view.buzzItem.setTimeStamp(TimeUtils.getCurrentSeconds());

            Location location = DeviceLocator.getInstance().getLastLocation();
            // If there is no last known location, the stored coordinates stay as they were.
            if (location != null) {
                view.buzzItem.setLongitude(location.getLongitude());
                view.buzzItem.setLatitude(location.getLatitude());
            }
            DailyLifeManager.getInstance().saveItem(view.buzzItem);

            // The request id is built from the item id, so the queued send is keyed by the item's
            // own id.
            RequestId eventId = new RequestId(view.buzzItem.getItemId());
            DailyLifeSender.getInstance().enqueue(eventId, view.buzzItem);

            // The failure view is hidden, and an item-posting event with the item id fires before
            // the screen closes.
            view.failedView.setVisibility(View.GONE);

            BuzzEvents.getInstance().getItemPosting().fire(Long.valueOf(view.buzzItem.getItemId()));
            view.finishActivity();
            break;
        }
        case 1002:
            BTBuzzDetailView.showDeleteConfirm(view);
            break;
        default:
            break;
        }
    }

    PostSubmitMenuListener(BTBuzzDetailView view, byte listener) {
        this(view);
    }

    final BTBuzzDetailView view;
}
