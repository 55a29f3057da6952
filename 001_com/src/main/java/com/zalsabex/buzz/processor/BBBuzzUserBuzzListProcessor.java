/*
 * Handles command 3 replies, a list of a user's buzz ids. An empty list posts
 * on_buzz_item_list_arrival at once so the view can stop waiting. Otherwise a success info with
 * cursor, count, ids and request id is built, and the rest of the work is posted to TaskLooper.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.TaskLooper;
import com.sellevel.dailylife.IDListResponse;

import java.io.IOException;

public class BBBuzzUserBuzzListProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 3;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {

        IDListResponse resp = ProtoCodec.CursorCodec.parseFrom(data, offset, length, IDListResponse.class);
        final RequestId requestId = new RequestId(resp.request_id.toByteArray());
        // Final copies are needed so the anonymous Runnable below can capture them.
        final IDListResponse response = resp;

        if (resp.ids == null || resp.ids.isEmpty()) {
            //post empty to let view go.
            EventBus2.getInstance().post("on_buzz_item_list_arrival", new BusEvent(requestId));
        } else {
            final BBBuzzRequestBuddyBuzzSuccessInfo info = new BBBuzzRequestBuddyBuzzSuccessInfo();
            info.setCursor(resp.cursor_info);
            info.setCount(resp.ids.size());
            info.setIdList(resp.ids);
            info.setRequestId(requestId);
            // The work runs later on TaskLooper, so processLogic returns before the ids reach
            // BBBuzzItemManager.
            TaskLooper.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    boolean result = BBBuzzItemManager.getInstance().addItemIDList(response.ids, requestId);
                    // Unlike command 14, the success event is posted after addItemIDList and
                    // whatever it returns.
                    EventBus2.getInstance().post("on_request_buddy_buzz_success", new BusEvent(info));

                    // A false result means nothing further will arrive for this request, so the
                    // arrival event releases waiters.
                    if(!result) {
                        EventBus2.getInstance().post("on_buzz_item_list_arrival", new BusEvent(requestId));
                    }
                }
            });
        }
    }
}
