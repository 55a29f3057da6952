/*
 * Removes the items the server reports as deleted, then either announces the returned ids with
 * their cursor and request id or, when no ids came back, posts the item list arrival event for the
 * request.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.request.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.IDListResponse;

public class BBBuzzIDListProcessor extends AbstractTCPProcessor{

    public int getCommand() {
        return 4;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        IDListResponse respObject = MessageParser.wire.parseFrom(data, offset, length, IDListResponse.class);
        
        if(respObject.deleted_ids != null && respObject.deleted_ids.size() > 0){
            BBBuzzItemManager.getInstance().deleteItems(respObject.deleted_ids); // delete buzzes
        }
        
        // Built before the branch because both the ID list event and the arrival events carry it.
        RequestId requestId = new RequestId(respObject.request_id.toByteArray());
        
        Cursor cursor = respObject.cursor_info;
        
        if (null != respObject.ids && !respObject.ids.isEmpty()) {
            int count = respObject.ids.size();
            // carry item_ids to data loader
            BBBuzzRequestBuddyBuzzSuccessInfo info = new BBBuzzRequestBuddyBuzzSuccessInfo();
            info.setCount(count);
            info.setCursor(cursor);
            info.setIdList(respObject.ids);
            info.setRequestId(requestId);
            EventBus2.post("on_buzz_id_list_arrival", new BusEvent(info), ChatEvents.DEFAULT);
            
            // A false result from addItemIDList fires the item list arrival event right here; on
            // true, this method sends no arrival event.
            if (! BBBuzzItemManager.getInstance().addItemIDList(respObject.ids, requestId)) {
                EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
            }
        } else {
            // An empty or missing id list still posts the arrival event for the request id, so the
            // request always gets an answer.
            EventBus2.post("on_buzz_item_list_arrival", new BusEvent(requestId), ChatEvents.DEFAULT);
        }
    }

}
