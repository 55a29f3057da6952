/*
 * Handles the public-account buzz item reply. Items with status 1 are deleted from the local item
 * table and announced as deleted. Other items are kept as ids, and an incomplete placeholder is
 * saved for each one not stored in full. The kept ids are published in a load state, then the
 * daily-life manager is asked to fetch missing items. The item-list-arrival event is posted here
 * when that call returns false or nothing is kept, and every path records the reply version in the
 * config.
 */
package com.zalsabex.buzz.handler;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.PublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublicAccountBuzzHandler extends BuzzResponseHandler {

    @Override
    public final void handleResponse(byte[] data, int offset, int length) throws IOException {
        // An empty or missing item list stores the version, then posts the arrival event, before
        // returning.
        ResponsePublicAccountItem response = new Wire().parseFrom(data, offset, length,
                ResponsePublicAccountItem.class);

        if (response.items == null || response.items.size() <= 0) {
            DailyLifeConfig.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION",
                    response.version);
            EventBus2.getInstance().post("on_daily_item_list_arrival",
                    new BusEvent(new RequestId(response.request_id.toByteArray())));
            return;
        }

        ArrayList<Long> idList = new ArrayList<>();
        List<Long> delList = new ArrayList<>();

        // Built once and reused for every event below, so they all carry the same request id.
        RequestId requestId = new RequestId(response.request_id.toByteArray());

        for (PublicAccountItem info : response.items) {
            Long itemId = info.item_id;
            // Status 1 marks a removed item: its row is deleted and its id collected for the
            // buzz_posts_deleted event.
            if (info.status == 1) {
                UserDatabase.getInstance().dailyLifeItemDao.delete(itemId.longValue());
                delList.add(itemId);
            } else {
                idList.add(itemId);
                BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().dailyLifeItemDao.getItem(itemId);
                // A fresh placeholder, incomplete and flagged as from a public account, is saved
                // when the stored item is missing, incomplete or has timestamp 0.
                if (itemInfo == null || !itemInfo.isComplete() || itemInfo.getTimeStamp() == 0) {
                    itemInfo = new BBDailyLifeItemInfo();
                    itemInfo.setItemId(itemId);
                    itemInfo.setCompleteFlag(false);
                    itemInfo.setFromPublicAccount(true);
                    UserDatabase.getInstance().dailyLifeItemDao.save(itemInfo);
                }
            }
        }

        // Broadcast an event
        if (!idList.isEmpty()) {
            // The load state's position is the number of kept ids, e.g. 3 for a reply with 3 kept
            // and 2 removed items, and it has no cursor.
            int ascending = idList.size();
            LifeItemLoadState lifeItemLoadState = new LifeItemLoadState();
            lifeItemLoadState.setPosition(ascending);
            lifeItemLoadState.setCursor(null);
            lifeItemLoadState.setIds(idList);
            lifeItemLoadState.setRequest(requestId);

            EventBus2.getInstance().post("on_daily_id_list_arrival",
                    new BusEvent(lifeItemLoadState));

            // When fetchMissingItems returns true, the item-list-arrival event is not posted here.
            if (!DailyLifeManager.getInstance().fetchMissingItems(idList, requestId)) {
                EventBus2.getInstance().post("on_daily_item_list_arrival",
                        new BusEvent(requestId));
            }
        } else {
            EventBus2.getInstance().post("on_daily_item_list_arrival",
                    new BusEvent(requestId));
        }

        if (delList.size() > 0)
            EventBus2.getInstance().post("buzz_posts_deleted",
                    new IdListEvent(delList));

        // The version is stored only after all the events above are posted.
        DailyLifeConfig.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION",
                response.version);

    }

    @Override
    public final int getCommand() {
        return 14;
    }

}
