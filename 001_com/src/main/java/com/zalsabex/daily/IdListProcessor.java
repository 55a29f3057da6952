/*
 * Decodes an id-list response and first deletes any posts listed as deleted. When no ids came it
 * posts an arrival event. Otherwise it publishes a load state holding the ids, their count, the
 * paging cursor and the request id. It then asks the daily-life manager to fetch missing items,
 * and posts the arrival event itself when that call returns false.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.LifeItemLoadState;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.IDListResponse;

/**
 * this handler is used to handle the IDListResponse command
 * 
 */
public final class IdListProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 4;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        IDListResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, IDListResponse.class);
        AppLog.debug("BBDLIDListResponseProcessor:%s", response);

        // Deletions are applied before anything else, even when the ids list is empty.
        if (response.deleted_ids != null && response.deleted_ids.size() > 0) {
            DailyLifeManager.getInstance().deletePosts(response.deleted_ids);
        }

        RequestId requestId = new RequestId(response.request_id.toByteArray());

        AppLog.debug("Response user daily life list:%s", requestId.toString());

        Cursor cursor = response.cursor_info;

        if (response.ids == null || response.ids.isEmpty()) {
            EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));
        } else {
            int count = response.ids.size();

            LifeItemLoadState loadState = new LifeItemLoadState();
            // The position is the number of ids received; for example, 20 ids set position 20.
            loadState.setPosition(count);
            loadState.setCursor(cursor);
            loadState.setIds(response.ids);
            loadState.setRequest(requestId);

            BusEvent loadSettingsEvent = new BusEvent(loadState);
            EventBus2.getInstance().post("on_daily_id_list_arrival", loadSettingsEvent);

            // When fetchMissingItems returns false, the arrival event is posted here instead.
            if (!DailyLifeManager.getInstance().fetchMissingItems(response.ids, requestId)) {
                BusEvent busEvent = new BusEvent(requestId);
                EventBus2.getInstance().post("on_daily_item_list_arrival", busEvent);
            }
        }
    }
}
