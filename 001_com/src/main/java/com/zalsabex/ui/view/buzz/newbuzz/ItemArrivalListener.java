/*
 * Handles on_buzz_related_item_arr with a Long item id. It looks the item up in the local database
 * and passes its author and the current account's user id to the notification header. It
 * repopulates the header list only when notificationShown was false, so repeated arrivals do not
 * redraw it. An item not stored locally is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class ItemArrivalListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    ItemArrivalListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data instanceof Long) {
            long itemId = (Long) busEvent.data;
            BBDailyLifeItemInfo item = UserDatabase.getInstance().itemDao.getItem(itemId);
            if (item != null) {
                owner.notificationHost.setMessage(item.getUserId(), UserDatabase.getInstance().accountDao.getCurrentUserId());
                if (!owner.notificationShown) {
                    owner.notificationShown = true;
                    owner.headerList.populateViews();
                }
            }
        }
    }

}
