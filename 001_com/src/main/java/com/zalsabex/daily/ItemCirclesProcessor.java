/*
 * Decodes an item-circles response, logs it, and updates the circle cache with the circle ids of
 * each listed item.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.CircleCache;
import com.veltenex.util.AppLog;

import com.sellevel.dailylife.ItemCircles;
import com.sellevel.dailylife.ItemCirclesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * this handler is used to handle the ItemCirclesResponse command
 * 
 */
public final class ItemCirclesProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 11;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        ItemCirclesResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ItemCirclesResponse.class);
        AppLog.debug("ItemCirclesResponse:%s", response);

        List<ItemCircles> itemCirclesList = response.item_circles;
        // A null item_circles list ends handling with no cache change.
        if (itemCirclesList == null) {
            return;
        }

        List<Long> itemIds = new ArrayList<Long>();
        for (ItemCircles itemCircles : itemCirclesList) {
            long itemId = itemCircles.item_id;
            List<Integer> circleIds = itemCircles.circle_ids;

            // An item whose circle_ids is null leaves the cache untouched for that item, while an
            // empty list is still passed on.
            if (circleIds != null) {
                CircleCache.getInstance().updateItemCircles(itemId, circleIds);
            }

            itemIds.add(itemId);
        }
    }

}
