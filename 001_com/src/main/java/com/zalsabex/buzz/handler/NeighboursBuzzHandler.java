/*
 * Decodes the neighbours buzz reply and builds one item per returned location. Stored complete
 * items are reused and the others become incomplete placeholders. The items are ordered with
 * BuzzDistanceComparator and their ids are saved to BuzzListState for paging. Ids among the first
 * 20 that need loading are split into club and normal lists and posted as fetch events. Error,
 * empty and nothing-to-fetch replies post NEIGHOURS_BUZZ_ITEMS with the request id instead, so
 * listeners still hear back for this request.
 */
package com.zalsabex.buzz.handler;

import com.zalsabex.buzz.net.ErrorCallback;
import com.zalsabex.buzz.net.NetworkManager;
import com.zalsabex.buzz.state.BuzzListState;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NeighboursBuzzHandler extends BuzzResponseHandler {

    private ErrorCallback logger = NetworkManager.getInstance().getErrorHandler();

    public static String commandName = "BUZZ_NEIGHBOURS";

    @Override
    public final void handleResponse(byte[] data, int offset, int length) throws IOException {

        // Only the given slice of data is decoded; any exception thrown here is caught and
        // reported by process in the base class.
        BuzzNeighboursResponse response = new Wire().parseFrom(data, offset, length,
                BuzzNeighboursResponse.class);

        // Check request state
        if(response.error_no != 0) {
            // The message is converted and discarded; an error response posts an event with no
            // data, so listeners still get a reply for this request id.
            response.error_msg.toString();
            EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS",
                    new BusEvent(new RequestId(response.request_id.toByteArray())));
            return ;
        }

        // Nothing is received
        if(response.neighbours_buzz_infos == null) {
            // When no retry has been counted yet, the saved ids are also replaced by an empty
            // list, which resets paging to page 0, and the reply event is posted one extra time
            // before the one below.
            if(BuzzListState.getInstance().getRetryCount() == 0) {
                BuzzListState.getInstance().saveItemIds(new ArrayList<Long>());
                EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS",
                        new BusEvent(new RequestId(response.request_id.toByteArray())));
            }
            // Broadcast a response with no data
            EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS",
                    new BusEvent(new RequestId(response.request_id.toByteArray())));
            return ;
        }

        // itemInfoList holds only the new placeholders, to be saved later; allItems holds every
        // item, reused or new, in reply order until it is sorted.
        List<BBDailyLifeItemInfo> itemInfoList = new ArrayList<>();
        List<BBDailyLifeItemInfo> allItems = new ArrayList<>();

        List<Long> normalBuzzIds = new ArrayList<>();
        List<Long> publicClubIds = new ArrayList<>();

        int idx = 0;
        for(BuzzLocationInfo info: response.neighbours_buzz_infos) {
            // Look up the stored item info
            BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().dailyLifeItemDao
                    .getItem(info.neighbours_buzz_id);

            if (itemInfo != null && itemInfo.isComplete()) {
                // A complete stored club item keeps its stored data but takes its coordinates from
                // this reply, so the distance sort uses them.
                if (itemInfo.isFromClub()) {
                    itemInfo.setLatitude(info.neighbours_latitude);
                    itemInfo.setLongitude(info.neighbours_longitude);
                }
            } else {
                // A missing or incomplete item becomes a placeholder carrying the id, coordinates
                // and timestamp from the reply, flagged incomplete and not from friends.
                itemInfo = new BBDailyLifeItemInfo(info.neighbours_buzz_id, info.neighbours_latitude,
                        info.neighbours_longitude);

                itemInfo.setTimeStamp(info.neighbours_timestamp);
                itemInfo.setCompleteFlag(false);
                itemInfo.setFromFriends(false);
                itemInfoList.add(itemInfo);

                // Only items among the first 20 are requested
                if (idx < 20) {
                    // idx counts every item, reused ones included: with 25 items where only items
                    // 3 and 22 are new, only item 3's id is queued. A positive club_id sends the
                    // id to the club list; a null or non-positive one sends it to the normal list.
                    if (info.club_id != null && info.club_id > 0) {
                        publicClubIds.add(info.neighbours_buzz_id);
                    } else {
                        normalBuzzIds.add(info.neighbours_buzz_id);
                    }
                }
            }
            // Place the item
            allItems.add(itemInfo);
            idx++;
        }

        // Sort this list of item info.
        Collections.sort(allItems, new BuzzDistanceComparator(this));

        // Store the list of item ids.
        List<Long> longList = new ArrayList<>();
        for(BBDailyLifeItemInfo itemInfo: allItems)
            longList.add(itemInfo.getItemId());

        // Replacing the ids also resets BuzzListState to page 0.
        BuzzListState.getInstance().saveItemIds((ArrayList<Long>) longList);

        // Placeholders are saved only when some id in the first 20 needs fetching; otherwise
        // nothing is written and the reply event is posted at once.
        if(normalBuzzIds.size() > 0 || publicClubIds.size() > 0){
            for (BBDailyLifeItemInfo it : itemInfoList) {
                UserDatabase.getInstance().dailyLifeItemDao
                        .save(it);
            }
            if (normalBuzzIds.size() > 0) {
                IdListEvent listEvent = new IdListEvent(normalBuzzIds);
                EventBus2.getInstance().post("NEIGHOURS_BUZZ_LIST",
                        listEvent);
            }

            if (publicClubIds.size() > 0) {
                IdListEvent publicListEvent = new IdListEvent(publicClubIds);
                EventBus2.getInstance().post(
                        "NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST",
                        publicListEvent);
            }
        } else {
            EventBus2.getInstance().post("NEIGHOURS_BUZZ_ITEMS",
                    new BusEvent(new RequestId(response.request_id.toByteArray())));
        }
    }

    @Override
    public final int getCommand() {
        return 13;
    }
}
