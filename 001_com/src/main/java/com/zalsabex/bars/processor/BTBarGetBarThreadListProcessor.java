/*
 * Turns a ResponseThreadInfo reply into a list of (thread id, update time) pairs and posts it as
 * get_bar_threads_received. The event also carries the cursor's start value, or -1 when the reply
 * has no cursor. Nothing is stored locally. handleTimeout reports an unanswered RequestObjectList
 * under the same event name.
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.event.BarThreadsEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetBarThreadListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseThreadInfo resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseThreadInfo.class);
        // A null parse result or a non-zero error ends processing with no ack and no event.
        if (resp == null) {
            return;
        }
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }
        RequestId requestId = new RequestId(resp.requestid);

        // An absent thread list is still acked and reported, with a null list and cursor -1. It is
        // posted through getInstance() rather than on NETWORK_BUS like the normal path.
        if (resp.threads == null) {
            ack(resp.requestid);
            EventBus2.getInstance().post("get_bar_threads_received", new BarThreadsEvent(requestId, null, -1));
            return;
        }
        List<Pair<Long, Integer>> threadInfoList = new ArrayList<>();
        for (ThreadInfo threadInfo : resp.threads) {
            // Each pair holds the thread id first and the update time second, in reply order.
            threadInfoList.add(new Pair<>(threadInfo.threadid, threadInfo.updatetime));
        }
        ack(resp.requestid);
        EventBus2.post("get_bar_threads_received", new BarThreadsEvent(requestId, threadInfoList, resp.cursor == null ? -1 : resp.cursor.start), EventBusType.NETWORK_BUS);
    }

    @Override
    public int getCommand() {
        return 36;
    }

    @Override
    public void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent("get_bar_threads_received", new RequestId(req.requestid));
    }
}
