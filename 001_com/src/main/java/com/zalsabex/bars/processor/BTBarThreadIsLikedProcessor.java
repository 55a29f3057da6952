/*
 * Records the server's answer on whether one thread is liked. The ack's error code picks the
 * result: 0 sets LIKED, 8 sets NOT_LIKED, and any other code is logged and ends processing. The
 * ObjectId stored as request context gives the thread id. The local DBBarThreadInfo is updated and
 * saved if present, then the request is acknowledged and a NetworkEvent carrying (threadId,
 * result) is posted as "bar_is_liked_received".
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;

public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{
        CommonAck ack = MessageParser.instance.parseFrom(data, offset, length, CommonAck.class);

        // Everything below runs only when the ack has an error field. A null error posts nothing
        // and sends no ack.
        if (ack.error != null) {
            boolean result = true;
            switch (ack.error) {
                case 0:
                    result = true;
                    break;

                case 8:
                    result = false;
                    break;

                default:
                    Logger.error("Ack error=" + ErrorMessages.getErrorMessage(ack.error) + ", code=" + ack.error);
                    return;
            }

            RequestId requestId = new RequestId(ack.requestid);

            Object contextObject = TCPBarRequest.removeContext(requestId);
            // A missing or non-ObjectId context returns early, without ack or event.
            if (contextObject == null || !(contextObject instanceof ObjectId)) {
                return;
            }

            ObjectId objectId = (ObjectId) contextObject;
            long threadId = objectId.getThreadId();

            DBBarThreadInfo thread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);

            if (thread != null) {
                if (result) {
                    thread.setLiked(DBBarThreadInfo.LIKED);
                } else {
                    thread.setLiked(DBBarThreadInfo.NOT_LIKED);
                }
                // The flag is saved only when the thread already exists locally; no new row is
                // created.
                DatabaseManager.getInstance().getBarThreadDao().save(thread);
            }

            ack(ack.requestid);
            // The Pair is (threadId, result), for example (123, false) after code 8. It is posted
            // even if no local row was found.
            EventBus2.getInstance().post("bar_is_liked_received", new NetworkEvent(requestId, new Pair<Long, Boolean>(threadId, result)));
        }
    }

    @Override
    public int getCommand() {
        return 83;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo obj = MessageParser.instance.parseFrom(data, 0, length, RequestObjectInfo.class);
        this.fireNetworkErrorEvent("bar_is_liked_received", new RequestId(obj.requestid));
    }
}
