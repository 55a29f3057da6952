/*
 * Handles the server's reply to banning a member from a bar. On success it takes back the bar and
 * user ids stored with the request, deletes that member row locally, acks, posts ban_received with
 * those ids and lowers the bar's member count by one. On failure it logs, acks and posts the error
 * code with the bar id. A timeout decodes the sent UpdateBarMember and posts a network error.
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

public class BTBarBanProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        // objid may be missing on failure acks; the bar id is then 0.
        final int objId = ack.objid != null ? ack.objid.intValue() : 0;
        
        if (ack.error == null || ack.error == 0)
        {
            // Removing the context means a repeated reply for the same request id finds null and
            // is only acked.
            ObjectId ids = (ObjectId)TCPBarRequest.removeContext(new RequestId(ack.requestid));
            if (ids == null)
            {
                ack(ack.requestid);
                return;
            }
            DatabaseManager.getInstance().getBarMemberDao().delete(ids.getBarId(), ids.getUserId());
            ack(ack.requestid);
            
            EventBus2.getInstance().post("ban_received", new NetworkEvent(ack.requestid, ids));
            
            // Uses the ack's objid, or 0 if it was absent, rather than ids.getBarId().
            BTBarManager.changeMemberCount(objId, -1);
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                    + ack.error);
            ack(ack.requestid);
            EventBus2.getInstance().post("ban_received", new NetworkEvent(ack.requestid, ack.error, objId));
        }
    }
    
    @Override
    public int getCommand()
    {
        return 25;
    }
    
    @Override
    public void handleTimeout(byte[] buffer, int offset)
    {
        UpdateBarMember info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, UpdateBarMember.class);
        fireNetworkErrorEvent("ban_received", new RequestId(info.requestid));
    }

}
