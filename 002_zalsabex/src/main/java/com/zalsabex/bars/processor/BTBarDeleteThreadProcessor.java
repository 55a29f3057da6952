/*
 * Handles the server's reply to a delete-thread command. The reply's request id is used to take
 * back the context stored with that request, and only an ObjectId context, which supplies the bar
 * and thread ids, lets processing go on. On a nonzero error only code 16 is acted on: the local
 * bar record is marked deleted and bar_removed_detected is posted. Other error codes are only
 * logged. On success it starts a fresh bar-info request, marks the local thread deleted, fires
 * delete_thread_received and acks.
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
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

public class BTBarDeleteThreadProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        CommonAck ack = MessageParser.PARSER.parseFrom(packet, offset, endIndex, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);
        Object extra = TCPBarRequest.removeContext(requestId);
        // The instanceof test already fails on null, so a missing context or any type other than
        // ObjectId ends processing here with no ack and no event.
        if (extra == null || !(extra instanceof ObjectId)) {
            return;
        }

        ObjectId objectId = (ObjectId) extra;
        int barId = objectId.getBarId();
        long threadId = objectId.getThreadId();

        // A null error field counts as success, the same as 0.
        if (ack.error != null && ack.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);

            switch (ack.error) {
                case 16:
                    // bar deleted
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    }
                    // The IDEvent carries -1 for the thread and post ids, so listeners get only
                    // the bar id.
                    EventBus2.post("bar_removed_detected",
                            new IDEvent(barId, -1L, -1L), ChatEvents.DEFAULT);
                    break;
            }
        } else {
            // The bar-info request is started and not awaited; the local thread update below runs
            // straight after it.
            GetBarInfoRequest req = new GetBarInfoRequest(barId);
            req.start();

            // mark the thread as deleted locally
            DBBarThreadInfo dbbarthread = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
            // When the thread isn't stored locally nothing is saved, and the event below carries
            // -1 as the user id.
            if (dbbarthread != null) {
                dbbarthread.setStatusDeleted();
                DatabaseManager.getInstance().getBarThreadDao().save(dbbarthread);
            }

            //  EventBus2 broadcast the call has finished
            EventBus2.Instance().fire("delete_thread_received",
                    new ThreadEvent(requestId, barId, threadId, dbbarthread == null? -1 : dbbarthread.getUserId()));


            this.ack(ack.requestid);
        }
    }

    @Override
    public int getCommand() {
        return 33;
    }

    @Override
    protected void handleTimeout(byte[] packet, int payloadLength) {
        // On timeout the packet is parsed as the outgoing DelObj from offset 0, which recovers the
        // request id for the error event that shares processLogic's event name.
        DelObj delobj = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, DelObj.class);
        fireNetworkErrorEvent("delete_thread_received", new RequestId(delobj.requestid));
    }

}
