/*
 * Handles the server's answer to a bar creation request: a success ack (error null or 0) is acked
 * and posted whole under apply_create_bar_received, while an error code is only logged. A timeout
 * decodes the sent CreateBar to recover its request id and posts a network error under the same
 * name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarApplyCreateBarProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        
        if (ack.error == null || ack.error == 0)
        {
            ack(ack.requestid);
            EventBus2.getInstance().post("apply_create_bar_received", new NetworkEvent(ack.requestid, ack));
        }
        else
        {
            // Failed replies are not acked, and no event is posted for them.
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                    + ack.error);
        }
    }
    
    @Override
    public int getCommand()
    {
        return 9;
    }
    
    @Override
    public void handleTimeout(byte[] buffer, int offset)
    {
        CreateBar info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, CreateBar.class);
        fireNetworkErrorEvent("apply_create_bar_received", new RequestId(info.requestid));
    }
}
