/*
 * Handles command 14 replies, a list of public-account items: items marked deleted are removed
 * from the buzz item store, and a placeholder record is saved for each live item that has no
 * complete record. The live ids are then posted as an id-list event and handed to
 * BBBuzzItemManager. Deleted ids are announced as a separate event. The reply's version is stored
 * under PUBLIC_ACCOUNT_BUZZ_TMP_VERSION on the empty path and at the end of the normal path. Each
 * path that returns normally posts on_buzz_item_list_arrival for the request, unless addItemIDList
 * accepts the ids.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.media.DailyLifeConfig;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.PublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem;

import java.io.IOException;
import java.util.ArrayList;

public class BBBuzzPublicAccountProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        // Only the bytes from offset up to offset plus length are parsed.
        ResponsePublicAccountItem output = new Wire().parseFrom(data, offset, length, ResponsePublicAccountItem.class);
        // An empty response stores the version, then posts the arrival event, before returning.
        if (output.items == null || output.items.size() <= 0) {
            DailyLifeConfig.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", output.version);
            EventBus2.post("on_buzz_item_list_arrival", new BusEvent(new RequestId(output.request_id.toByteArray())), EventBusType.NETWORK_BUS);
            return;
        }

        // idList keeps the live ids in reply order, and deletedList keeps the removed ids for the
        // notification at the end.
        ArrayList<Long> idList = new ArrayList<Long>();
        ArrayList<Long> deletedList = new ArrayList<Long>();
        RequestId reqId = new RequestId(output.request_id.toByteArray());

        for (PublicAccountItem item : output.items) {
            Long itemId = item.item_id;
            // Status 1 means deleted, and any other status value is handled as a live item.
            if (item.status == 1) {
                //Item is deleted, delete it in the database
                DatabaseManager.getBuzzItemDao().delete(itemId);
                deletedList.add(itemId);
            } else {
                //Merge special flag for public account
                idList.add(itemId);
                BBBuzzItemInfo info = DatabaseManager.getBuzzItemDao().get(itemId);
                // A placeholder overwrites the record when none exists, when the stored one is
                // incomplete, or when its timestamp is 0. A complete record with a non-zero
                // timestamp is kept as it is.
                if (info == null || !info.isComplete() || info.getTimeStamp() == 0) {
                    //Populate a BBItemInfo if item id not exists
                    //Or, item is just a basic marker
                    BBBuzzItemInfo itemInfo = new BBBuzzItemInfo();
                    itemInfo.setItemId(itemId);
                    itemInfo.setCompleteFlag(false);
                    itemInfo.setFromPublicAccount(true);
                    DatabaseManager.getBuzzItemDao().save(itemInfo);
                }
            }
        }

        if (!idList.isEmpty()) {
            int size = idList.size();
            final BBBuzzRequestBuddyBuzzSuccessInfo info = new BBBuzzRequestBuddyBuzzSuccessInfo();
            info.setCount(size);
            info.setCursor(null);
            info.setIdList(idList);
            info.setRequestId(reqId);
            // This is posted before addItemIDList runs, so listeners receive the id list first.
            EventBus2.post("on_buzz_id_list_arrival", new BusEvent(info), EventBusType.NETWORK_BUS);

            boolean result = BBBuzzItemManager.getInstance().addItemIDList(idList, reqId);
            // When addItemIDList returns false, the arrival event is posted here so that whoever
            // waits on this request is released. When it returns true, this processor posts no
            // arrival event.
            if (!result) {
                EventBus2.post("on_buzz_item_list_arrival", new BusEvent(reqId), EventBusType.NETWORK_BUS);
            }
        } else {
            // Every item in the reply was deleted, so there is nothing to fetch and waiters are
            // released at once.
            EventBus2.post("on_buzz_item_list_arrival", new BusEvent(reqId), EventBusType.NETWORK_BUS);
        }

        //Notify
        if (deletedList.size() > 0) {
            EventBus2.post("buzz_posts_deleted", new IdListEvent(deletedList), EventBusType.NETWORK_BUS);
        }
        // The version is written last, after all database writes and events.
        DailyLifeConfig.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", output.version);

    }

    @Override
    public int getCommand() {
        return 14;
    }
}
