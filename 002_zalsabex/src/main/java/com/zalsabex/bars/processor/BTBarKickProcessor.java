/*
 * Handles the reply to a kick request. On error it acks and posts "kick_received" with the code.
 * On success it deletes the member row named by the stored ObjectId context, acks, posts the event
 * and lowers the member count. The bar id for the count comes from the reply's objid, falling back
 * to 0 when absent.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarKickProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, offset, count, CommonAck.class);
        int barId = ack.objid != null ? ack.objid.intValue() : 0;
        if ((ack.error != null) && (ack.error != 0)) {
            // Error replies are acked before logging and posting, and the stored context is not
            // removed on this path.
            ack(ack.requestid);

            Logger.error("Ack error=" + ErrorMessages.describe(ack.error) + ", code=" + ack.error);
            EventBus2.getInstance().post("kick_received", new NetworkEvent(ack.requestid, ack.error, barId));
            return;
        }

        // The context is the ObjectId stored with the request; a duplicate or late reply finds
        // none and is only acked.
        ObjectId objId = (ObjectId) TCPBarRequest.removeContext(new RequestId(ack.requestid));
        if (objId == null) {
            ack(ack.requestid);
            return;
        }
        DatabaseManager.getInstance().getBarMemberDao().delete(objId.getBarId(), objId.getUserId());

        ack(ack.requestid);
        EventBus2.getInstance().post("kick_received", new NetworkEvent(ack.requestid, objId));
        // Runs after the event is posted, so listeners see the count from before this decrement.
        BTBarManager.changeMemberCount(barId, -1);
    }

    @Override
    public int getCommand() {
        return 24;
    }

    @Override
    public void handleTimeout(byte[] data, int length) {
        // On timeout the request id is parsed from the sent UpdateBarMember payload.
        UpdateBarMember c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("kick_received", new RequestId(c.requestid));
    }

}
