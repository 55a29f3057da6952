package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarAckNotificationProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        // A null error and an error of 0 both count as success.
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        
        if (ack.error == null || ack.error == 0)
        {
            // Cleared on success and on timeout, so another notification fetch can start.
            GetNotificationRequest.inRequest = false;
            RequestId requestId = new RequestId(ack.requestid);
            
            // Counted before updateViewStatus runs, so the stored count reflects the rows as they
            // were before the update.
            int notiCount = DatabaseManager.getInstance().getBarNotificationDao().countByRequestId(requestId.getId());
            DatabaseManager.getInstance().getBarNotificationDao().updateViewStatus(requestId.getId(), 0);
            
            UnreadManager.getInstance()._setInt(UnreadManager.barNotiKey, notiCount);
            
            EventBus2.getInstance().post("ack_notification_received", new NetworkEvent(requestId));
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                    + ack.error);
        }
    }

    @Override
    public int getCommand()
    {
        return 12;
    }
    
    /**
     * On timeout the buffer holds the sent request, read from index 0 to offset rather than the
     * reply.
     */
    @Override
    protected void handleTimeout(byte[] buffer, int offset)
    {
        GetNotificationRequest.inRequest = false;
        RequestObjectInfo info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, RequestObjectInfo.class);
        fireNetworkErrorEvent("ack_notification_received", new RequestId(info.requestid));
    }

}
