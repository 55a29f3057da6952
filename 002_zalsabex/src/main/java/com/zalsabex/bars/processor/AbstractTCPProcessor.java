/*
 * Base for handlers of incoming TCP packets: process runs the subclass's processLogic and
 * processTimeout runs handleTimeout, each catching and logging any Exception so it does not reach
 * the caller. Subclasses also get ack, which starts an AckNotificationRequest for a server request
 * id, and fireNetworkErrorEvent, which reports an unanswered request on the event bus.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.AckNotificationRequest;
import com.renvemex.network.tcp.core.PacketListener;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.protocol.CommandHandler;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.squareup.wire.ByteString;

public abstract class AbstractTCPProcessor implements PacketListener, CommandHandler
{

    public abstract void processLogic(byte[] buffer, int offset, int length) throws Exception;
    
    @Override
    public void process(byte[] buffer, int offset, int length)
    {
        try
        {
            processLogic(buffer, offset, length);
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }
    
    public void processTimeout(byte[] buffer, int offset)
    {
        try
        {
            handleTimeout(buffer, offset);
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }
    
    /**
     * Does nothing by default, so a processor that does not override it ignores timeouts.
     */
    protected void handleTimeout(byte[] buffer, int offset) throws Exception
    {
        
    }
    
    protected void ack(ByteString requestId)
    {
        new AckNotificationRequest(new RequestId(requestId)).start();
    }
    
    /**
     * Reports failures under the same command number that this processor returns from getCommand.
     */
    public int getErrorCommand()
    {
        return getCommand();
    }
    
    protected void fireNetworkErrorEvent(String event, RequestId requestId)
    {
        // Posts code -1 with a null payload, the shape listeners receive for a request that got no
        // answer.
        EventBus2.post(event, new NetworkEvent(requestId, -1, null), ChatEvents.DEFAULT);
    }
}
