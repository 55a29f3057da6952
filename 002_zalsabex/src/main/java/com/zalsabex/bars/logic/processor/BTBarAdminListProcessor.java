/*
 * Handles the member-info response for getCommand 22. On success with a non-empty members list, it
 * posts get_admin_received carrying the request id and that list. An error, an empty list or a
 * missing list is only logged.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.List;

public class BTBarAdminListProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] pkt, int offset, int length) throws IOException {
        ResponseMemberInfo ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
                ResponseMemberInfo.class);
        if (ack.error == null || ack.error == 0) {
            List<MemberInfo> list = ack.members;
            // When the list is empty, subscribers get no event at all, not an empty result.
            if(list == null || list.size() == 0) {
            	ErrorLogger.logError("members is null");
            }else {
            	// Uses the ByteString constructor, which wraps the raw request id in a new
            	// RequestId, with error code 0.
            	EventBus.getInstance().post("get_admin_received", new NetworkEvent(ack.requestid, list));
            }
            
        } else {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
        }
    }

    public int getCommand() {
        return 22;
    }
}
