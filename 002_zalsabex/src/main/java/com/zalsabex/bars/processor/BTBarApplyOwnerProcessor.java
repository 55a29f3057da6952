/*
 * Handles the server's reply to a bar owner application. Successes and errors other than 16 are
 * acked and posted under apply_owner_received with the error code and the bar id from objid. Error
 * 16 instead marks the locally stored bar deleted and posts bar_removed_detected without acking. A
 * timeout decodes the sent UpdateBarMember and posts a network error under apply_owner_received.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarApplyOwnerProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        // A null error is treated as success: acked and posted with code 0.
        if (ack.error != null)
        {
            // Unboxed for both success and error replies; the same id drives the local bar lookup
            // and goes into the event.
            int objId = ack.objid.intValue();
            if (ack.error != 0)
            {
                Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                        + ack.error);
                
                // Only code 16 has special handling; any other nonzero code falls through to the
                // ack and event below.
                switch (ack.error)
                {
                // the bar is gone: mark it deleted locally
                case 16:
                    DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(objId);
                    if (dbBarInfo != null)
                    {
                        // The row is updated rather than removed, then saved back.
                        dbBarInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(dbBarInfo);
                    }
                    // Posted even when no local row existed; the two -1 values fill the event's
                    // other ids.
                    EventBus2.post("bar_removed_detected", new IDEvent(objId, -1L, -1L), ChatEvents.DEFAULT);
                    // Returning skips both the ack and the apply_owner_received event for this
                    // case.
                    return;
                }
            }

            ack(ack.requestid);
            NetworkEvent event = new NetworkEvent(ack.requestid, ack.error, objId);
            EventBus2.getInstance().post("apply_owner_received", event);
        }
        else
        {
            ack(ack.requestid);
            NetworkEvent event = new NetworkEvent(ack.requestid, 0, ack.objid.intValue());
            EventBus2.getInstance().post("apply_owner_received", event);
        }
    }

    @Override
    public int getCommand()
    {
        return 20;
    }
    
    @Override
    public void handleTimeout(byte[] buffer, int offset)
    {
        UpdateBarMember info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, UpdateBarMember.class);
        fireNetworkErrorEvent("apply_owner_received", new RequestId(info.requestid));
    }
}
