/*
 * Turns a thread-list reply into (thread id, update time) pairs and reports them. A nonzero error
 * is logged, with no ack and no event. A null thread list is acked and fired with a null list and
 * cursor -1. Otherwise the pairs go out in a BarThreadsEvent together with the cursor's start, or
 * -1 when there is no cursor.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.BarThreadsEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetBarThreadListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseThreadInfo response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseThreadInfo.class);
        if (response != null) {
            if (response.error != null && response.error != 0) {
                Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            } else {
                RequestId requestId = new RequestId(response.requestid);
                List<ThreadInfo> threadInfos = response.threads;

                // The null-list case fires through Instance().fire, while the filled-list case
                // below posts through EventBus2.post with ChatEvents.DEFAULT. The same event name
                // is reached by two different dispatch calls.
                if (threadInfos == null) {
                    this.ack(response.requestid);
                    EventBus2.Instance().fire("get_bar_threads_received", new BarThreadsEvent(requestId, null, -1));
                } else {
                    List<Pair<Long, Integer>> result = new ArrayList<Pair<Long, Integer>>();
                    for (ThreadInfo info : threadInfos) {
                        // Pairs keep the reply's order; for example, thread 42 updated at 1000
                        // becomes Pair(42L, 1000).
                        result.add(new Pair<Long, Integer>(info.threadid, info.updatetime));
                    }

                    //  EventBus2 broadcast the call has finished
                    this.ack(response.requestid);

                    EventBus2.post("get_bar_threads_received",
                            new BarThreadsEvent(requestId, result, response.cursor == null ? -1 : response.cursor.start),
                            ChatEvents.DEFAULT);
                }
            }

        }
    }

    @Override
    public int getCommand() {
        return 36;
    }

    @Override
    public void handleTimeout(byte[] packet, int payloadLength) {
        // On timeout the sent RequestObjectList is parsed to recover the request id for the error
        // event.
        RequestObjectList getThreadList = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectList.class);
        fireNetworkErrorEvent("get_bar_threads_received", new RequestId(getThreadList.requestid));
    }
}
