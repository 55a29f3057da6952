/*
 * Decodes a daily-items response, saves its items under the response's request id, and posts a
 * list-request event carrying that id's numeric value. An empty response posts only an arrival
 * event.
 */
package com.zalsabex.daily;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

import com.sellevel.dailylife.DailyItemsResponse;

/**
 * this handler is used to handle the DailyItemsResponse command
 * 
 */
public final class DailyItemsProcessor extends AbstractResponseProcessor {

    @Override
    public final int getCommand() {
        return 2;
    }

    @Override
    public final void handle(byte[] data, int offset, int length) {
        DailyItemsResponse response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, DailyItemsResponse.class);

        RequestId requestId = new RequestId(response.request_id.toByteArray());
        AppLog.debug("BBDLDailyItemsResponseProcessor requestid:%s:%s", requestId, response);

        // Null and empty item lists take the same path: nothing is saved, and the arrival event
        // wraps the RequestId object rather than its numeric value.
        if (response.items == null || response.items.size() == 0) {
            EventBus2.getInstance().post("on_daily_item_list_arrival", new BusEvent(requestId));
            return;
        }

        DailyLifeManager.getInstance().saveDailyItems(response.items, requestId);

        BusEvent busEvent = new BusEvent();
        busEvent.data = requestId.getValue();
        EventBus2.getInstance().post("on_daily_item_list_request", busEvent);

    }

}
