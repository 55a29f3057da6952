/*
 * Sends an acknowledgement carrying a caller-supplied request id in a RequestObjectInfo message,
 * and reports the reply to the receiver as "ack_notification_received".
 */
package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

public class AckNotificationRequest extends TCPBarNetworkRequest 
{
    /**
     * The id being acknowledged, which is separate from this request's own id from getId(); only
     * this one is written into the message, so it must not be null when the packet is built.
     */
    private RequestId requestId;
    
    public AckNotificationRequest(RequestId requestId, MainThreadSubscriber receiver) 
    {
        super(receiver);
        this.requestId = requestId;
    }

    @Override
    protected FramedPacket getNetworkPacket() 
    {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        builder.requestid(requestId.toByteString());
        
        return new FramedPacket(163, 12, builder.build().toByteArray());
    }

    @Override
    protected String getResponseEvent() {
        return "ack_notification_received";
    }
  
}
