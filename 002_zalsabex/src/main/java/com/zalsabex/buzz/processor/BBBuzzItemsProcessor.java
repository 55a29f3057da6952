/*
 * Parses a daily items response, stores the item contents under their request id and posts an item
 * list request event, or fires the arrival event when the response has no items.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.request.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.DailyItemsResponse;

public class BBBuzzItemsProcessor extends AbstractTCPProcessor{

    public int getCommand() {
        return 2;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        DailyItemsResponse respObject = MessageParser.wire.parseFrom(data, offset, length, DailyItemsResponse.class);
        RequestId requestId = new RequestId(respObject.request_id.toByteArray());
        if (null != respObject.items && !respObject.items.isEmpty()) {
            BBBuzzItemManager.getInstance().setDailyItemContent(respObject.items, requestId);
            BusEvent bce = new BusEvent();
            // The event data is the numeric id taken from the request id, not the RequestId object
            // itself.
            bce.data = requestId.getId();

            EventBus2.post("on_buzz_item_list_request", bce, ChatEvents.DEFAULT);
        } else {
            // An empty or missing item list skips storage and signals arrival with the full
            // RequestId as data.
            EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
        }
    }

}
