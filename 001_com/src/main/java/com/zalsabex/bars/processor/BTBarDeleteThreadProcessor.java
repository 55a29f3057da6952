/*
 * Handles the server's reply to a thread-delete request by matching it to the ObjectId that
 * TCPBarRequest stored as the request context; reading that context also removes it. On success it
 * refreshes the bar through GetBarInfoRequest, marks the local thread row deleted, posts
 * delete_thread_received and acks. On error code 16 it marks the bar deleted and posts
 * bar_removed_detected instead. handleTimeout parses the unanswered DelObj request and fires a
 * network error under delete_thread_received.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;

public class BTBarDeleteThreadProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);

        // removeContext consumes the context, so a second reply with the same request id finds
        // nothing. If the context is missing or is not an ObjectId, the reply is dropped with no
        // ack and no event.
        Object ref = TCPBarRequest.removeContext(requestId);
        if (ref != null && ref instanceof ObjectId) {
            ObjectId objectId = (ObjectId) ref;
            int barId = objectId.getBarId();
            long threadId = objectId.getThreadId();
            // Any non-zero error skips the ack and the delete_thread_received event, and only code
            // 16 touches the database.
            if (ack.error != null && ack.error != 0) {
                Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
                if (ack.error == 16) {
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    }
                    EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), EventBusType.NETWORK_BUS);
                }
            } else {
                new GetBarInfoRequest(barId).start();
                DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                if (threadInfo != null) {
                    threadInfo.setStatusDeleted();
                    DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                }
                // The event carries the stored thread's user id, or -1 when the thread was never
                // stored locally. The ack is sent only after the post.
                EventBus2.getInstance().post("delete_thread_received", new ThreadEvent(requestId, barId, threadId, threadInfo == null ? -1: threadInfo.getUserId()));
                ack(ack.requestid);
            }
        }
    }

    @Override
    public int getCommand() {
        return 33;
    }

    @Override
    protected void handleTimeout(byte[] bytes, int offset) throws IOException {
        DelObj delObj = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, DelObj.class);
        fireNetworkErrorEvent("delete_thread_received", new RequestId(delObj.requestid));
    }
}
