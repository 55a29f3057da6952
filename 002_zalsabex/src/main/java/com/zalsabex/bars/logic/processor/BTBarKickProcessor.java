/*
 * Handles kick acknowledgements for command 24, taking the bar id from objid. An error posts
 * kick_received with the code and bar id. Success posts kick_received and then lowers the bar's
 * member count by one.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.chat3.ProtoCodec;

public class BTBarKickProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 24;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        CommonAck info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, CommonAck.class);
        // Read before the error check, so both event variants carry the bar id.
        int barId = info.objid.intValue();
        if (info.error != null && info.error.intValue() != 0)
        {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
            EventBus.getInstance().post("kick_received",
                new NetworkEvent(info.requestid, info.error.intValue(), Integer.valueOf(barId)));
            return;
        }
        EventBus.getInstance().post("kick_received", new NetworkEvent(info.requestid, Integer.valueOf(barId)));
        BTBarManager.changeMemberCount(barId, -1);
    }
}
