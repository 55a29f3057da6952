/*
 * Menu handler for a daily item view. One menu id reposts the item and the other asks for delete
 * confirmation; any other id does nothing.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.location.Location;

import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.TimeUtils;

final class ItemMenuClickListener implements MenuItemListener
{
    final BBDLBaseDailyItemView itemView;

    private ItemMenuClickListener(BBDLBaseDailyItemView view)
    {
        itemView = view;
    }

    ItemMenuClickListener(BBDLBaseDailyItemView view, byte byte0)
    {
        this(view);
    }
    @Override
    public final void onMenuItemClick(Object obj)
    {
        // obj must be an Integer, or this cast throws ClassCastException.
        switch((Integer)obj)
        {
        case 1001: 
            // post the item again with a fresh timestamp and the current location
            itemView.itemInfo.setTimeStamp(TimeUtils.getCurrentSeconds());
            Location location = DeviceLocator.getInstance().getLastKnownLocation();
            // Without a last known location, the item keeps the coordinates it already had.
            if(location != null)
            {
                itemView.itemInfo.setLongitude(location.getLongitude());
                itemView.itemInfo.setLatitude(location.getLatitude());
            }
            DailyLifeManager.getInstance();
            // The item is saved locally and queued for sending under a RequestId built from its
            // own item id, and a posting event is then fired with that id.
            DailyLifeManager.saveItem(itemView.itemInfo);
            RequestId requestId = new RequestId(itemView.itemInfo.getItemId());
            DailyLifeSender.getInstance().enqueue(requestId, itemView.itemInfo);
            BuzzEvents.getInstance().getItemPosting().fire(Long.valueOf(itemView.itemInfo.getItemId()));
            break;

        case 1002: 
            // The delete itself happens only in the confirm callback.
            itemView.showDeleteConfirm();
            break;

        default:
            break;
        }

    }
}
