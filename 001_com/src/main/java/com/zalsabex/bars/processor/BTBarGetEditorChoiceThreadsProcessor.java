/*
 * Handles replies to command 38. The response's thread entries become a list of thread ids plus a
 * paging cursor, the request is acked, and a CursorEvent is published on the network bus under
 * "get_editor_choice_thread_received". A timed-out request fires a network error under the same
 * event name, so one subscriber receives both outcomes.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.AckErrorCode;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetEditorChoiceThreadsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseThreadInfo response = WireHolder.wire.parseFrom(data, offset, size, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(response.requestid);
        // A null or zero error code counts as success. Any other code is only logged, with no ack
        // and no event.
        if (response.error == null || response.error.intValue() == 0) {
            // An empty or absent thread list is still a success, and the event carries an empty id
            // list with cursor -1.
            if (response.threads == null || response.threads.size() == 0) {
                ack(response.requestid);
                EventBus.publish("get_editor_choice_thread_received", new CursorEvent(requestId, new ArrayList<Long>(), -1), BusType.NETWORK_BUS);
            } else {
                List<Long> result = new ArrayList<Long>();
                for (ThreadInfo t : response.threads) {
                    result.add(t.threadid);
                }
                int cursor;
                // -1 is used when the response has no cursor or no cursor start; a cursor start of
                // 20, for example, gives cursor 20.
                if (response.cursor == null || response.cursor.start == null) {
                    cursor = -1;
                } else {
                    cursor = response.cursor.start;
                }
                CursorEvent event = new CursorEvent(requestId, result, cursor);
                ack(response.requestid);
                EventBus.publish("get_editor_choice_thread_received", event, BusType.NETWORK_BUS);
            }
        } else {
            Logger.error("Ack error=" + AckErrorCode.getGameErrorMessage(response.error) + ", code=" + response.error);
        }
    }

    @Override
    public int getCommand() {
        return 38;
    }

    @Override
    public void handleTimeout(byte[] protobuf, int offset) throws IOException {
        // The timeout handler receives the bytes of the sent request, so it decodes them as
        // RequestObjectList from index 0 to recover the request id that listeners match on.
        RequestObjectList request = WireHolder.wire.parseFrom(protobuf, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent("get_editor_choice_thread_received", new RequestId(request.requestid));
    }
}
