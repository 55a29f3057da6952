/*
 * Decodes share info for an item, stores the first entry's user ids on the matching local item,
 * saves that item, and posts a share-info update event carrying the item id.
 */
package com.zalsabex.daily;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

import com.sellevel.dailylife.ItemShareInfoResponse;

public final class ItemShareInfoProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 12;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        ItemShareInfoResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ItemShareInfoResponse.class);

        if (response.share_info != null && response.share_info.size() > 0) {
            DailyLifeManager lifeManager = DailyLifeManager.getInstance();

            // Only the first share_info entry is used, and any further entries are ignored.
            BBDailyLifeItemInfo item = lifeManager.findItemById(response.share_info.get(0).item_id);
            item.setShareUserIds(response.share_info.get(0).user_id);

            lifeManager.saveItem(item);

            BusEvent event = new BusEvent();
            // The event carries the id read back from the local item, not from the response entry.
            event.data = item.getItemId();
            EventBus2.getInstance().post("on_daily_item_share_info_update", event);
        }
    }

}
