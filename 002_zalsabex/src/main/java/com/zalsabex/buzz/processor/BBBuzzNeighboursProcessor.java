/*
 * Builds the nearby buzz list from a neighbours response: ids are sorted with HostDistanceCompare
 * and stored, placeholders are saved for ids not yet fully stored, and load events are fired for
 * the first ones. Complete stored items are reused, with club items taking the response's
 * coordinates. On an error, or when nothing needs loading, NEIGHOURS_BUZZ_ITEMS is fired with the
 * request id instead.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.nearbyBuzz.NearbyBuzzList;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.IdListEvent;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.BuzzLocationInfo;
import com.sellevel.dailylife.BuzzNeighboursResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BBBuzzNeighboursProcessor extends AbstractTCPProcessor {
    public static String CMD_TAG = "BUZZ_NEIGHBOURS";

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        // A new Wire parser is made per packet, and an IOException from parseFrom is handled here
        // instead of in the base class.
        Wire wire = new com.squareup.wire.Wire();

        BuzzNeighboursResponse response;
        try {
            response = wire.parseFrom(data, offset, length, BuzzNeighboursResponse.class);
        } catch (java.io.IOException e) {
            // An unreadable packet is logged and dropped.
            Logger.logException(e);
            return;
        }
        
        // A non-zero error number logs the message and posts an event with no data, so listeners
        // still get a reply for this request id; the nearby list is left as it was.
        if(response.error_no != 0) {
            
            Logger.error(response.error_msg.toString(), new Object[0x0]);
            EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS",
                    new BusEvent(new RequestId(response.request_id.toByteArray())));
            
        } else {

            // With no infos at all, page zero resets the nearby list to empty;
            // NEIGHOURS_BUZZ_ITEMS is fired on every path through this branch.
            if (response.neighbours_buzz_infos == null) {
                if (NearbyBuzzList.getInstance().getPageNumber() == 0) {
                    NearbyBuzzList.getInstance().setNearbyBuzzList(new ArrayList<Long>());
                    EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS",
                            new BusEvent(new RequestId(response.request_id.toByteArray())));
                }
                EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS",
                        new BusEvent(new RequestId(response.request_id.toByteArray())));
            } else {
                // list holds new placeholders to save, usefulList every item to sort, finalList
                // the sorted ids, and the two loading lists the ids whose content must be fetched.
                List<BBBuzzItemInfo> list = new ArrayList<BBBuzzItemInfo>();
                List<BBBuzzItemInfo> usefulList = new ArrayList<BBBuzzItemInfo>();
                ArrayList<Long> finalList = new ArrayList<Long>();
                List<Long> loadingList = new ArrayList<Long>();
                List<Long> loadClubList = new ArrayList<Long>();
                int position = 0;
                for (BuzzLocationInfo item : response.neighbours_buzz_infos) {
                    BBBuzzItemInfo itemInfo = DatabaseManager.getBuzzItemDao().get(item.neighbours_buzz_id);
                    // An id missing from the database, or stored but incomplete, gets a
                    // placeholder built from the response's id, coordinates and timestamp, marked
                    // incomplete and not from friends.
                    if (itemInfo == null || !itemInfo.isComplete()) {
                        itemInfo = new BBBuzzItemInfo(item.neighbours_buzz_id,
                                item.neighbours_latitude.floatValue(), item.neighbours_longitude.floatValue());
                        itemInfo.setTimeStamp(item.neighbours_timestamp);
                        itemInfo.setCompleteFlag(false);
                        itemInfo.setFromFriends(false);
                        list.add(itemInfo);
                        // position counts every entry, so only placeholders among the first 20
                        // entries are queued; an incomplete item at position 25 is listed but not
                        // fetched.
                        if (position < 20) {
                            // A positive club_id sends the id to the club loading list; a null or
                            // non-positive one sends it to the regular list.
                            if (item.club_id != null && item.club_id > 0) {
                                loadClubList.add(item.neighbours_buzz_id);
                            } else {
                                loadingList.add(item.neighbours_buzz_id);
                            }
                        }
                    } else if (itemInfo.isFromClub()) {
                        itemInfo.setLatitude(item.neighbours_latitude.floatValue());
                        itemInfo.setLongitude(item.neighbours_longitude.floatValue());
                    }
                    usefulList.add(itemInfo);
                    position++;
                }

                Collections.sort(usefulList, new BBBuzzNeighboursProcessor$HostDistanceCompare(this));
                for (BBBuzzItemInfo i : usefulList) {
                    finalList.add(i.getItemId());
                }
                NearbyBuzzList.getInstance().setNearbyBuzzList(finalList);

                // Placeholders are saved only when at least one id needs loading; otherwise only
                // NEIGHOURS_BUZZ_ITEMS is fired.
                if (loadingList.size() <= 0 && loadClubList.size() <= 0) {
                    EventBus2.getInstance().fire("NEIGHOURS_BUZZ_ITEMS",
                            new BusEvent(new RequestId(response.request_id.toByteArray())));
                } else {
                    // Every placeholder is saved, including those past position 20 that are not
                    // queued.
                    for (BBBuzzItemInfo info : list) {
                        DatabaseManager.getBuzzItemDao().save(info);
                    }
                    if (loadingList.size() > 0) {
                        IdListEvent loadingEvent = new IdListEvent(loadingList);
                        EventBus2.getInstance().fire("NEIGHOURS_BUZZ_LIST", loadingEvent);
                    }
                    if (loadClubList.size() > 0) {
                        IdListEvent loadClubEvent = new IdListEvent(loadClubList);
                        EventBus2.getInstance().fire("NEIGHOURS_PUBLIC_CLUB_BUZZ_LIST", loadClubEvent);
                    }
                }
            }
        }
    }

    public int getCommand() {
        return 13;
    }
}
