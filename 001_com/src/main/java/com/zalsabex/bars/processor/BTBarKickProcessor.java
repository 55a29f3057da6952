/*
 * Handles the reply to a kick request (command 24). On an error code the retry is acknowledged and
 * "kick_received" carries the code and the bar id from the ack. On success the ObjectId context
 * kept under the request id supplies the bar and user whose local member record is deleted. The
 * retry is then acknowledged, the event is posted with that ObjectId, and the bar's member count
 * drops by one. A timeout fires a network error for the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.v.MessageParser;

public class BTBarKickProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 24;
    }

    @Override
    public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
        CommonAck ack = MessageParser.parser.parseFrom(message, offset, length, CommonAck.class);
        // The bar id comes from the ack's objid; it is used both in the error event and for the
        // member count change at the end.
        int barId = ack.objid.intValue();
        if (ack.error != null && ack.error != 0) {
            //remove the retry message
            ack(ack.requestid);

            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);

            EventBus2.getInstance().post(
                    "kick_received", new NetworkEvent(ack.requestid, ack.error.intValue(), barId)
            );
            return;
        }

        //get obj id.
        ObjectId barObjId = (ObjectId) TCPBarRequest.removeContext(new RequestId(ack.requestid));

        //remove local member info
        DatabaseManager.getInstance().getBarMemberDao().delete(barObjId.getBarId(), barObjId.getUserId());

        //remove the retry message.
        ack(ack.requestid);

        //notify
        EventBus2.getInstance().post(
                "kick_received",
                new NetworkEvent(ack.requestid, barObjId)
        );


        //update member count
        BTBarManager.changeMemberCount(barId, -1);
    }

    @Override
    public void handleTimeout(byte[] message, int length) throws java.io.IOException {
        UpdateBarMember request = MessageParser.parser.parseFrom(message, 0, length, UpdateBarMember.class);

        fireNetworkErrorEvent(
                "kick_received",
                new RequestId(request.requestid)
        );
    }
}
