/*
 * Handles the server's reply listing a bar's admins: on success with a non-empty member list it
 * acks the request and posts the members under get_admin_received, while errors and empty or
 * missing lists are only logged. On timeout it decodes the original request to recover its id and
 * posts a network error under the same event name, so listeners waiting on that name get an answer
 * either way.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.List;

public class BTBarAdminListProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        ResponseMemberInfo info = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, ResponseMemberInfo.class);
        
        if (info.error == null || info.error == 0)
        {
            List<MemberInfo> members = info.members;
            if (null != members && members.size() != 0)
            {
                ack(info.requestid);
                EventBus2.getInstance().post("get_admin_received", new NetworkEvent(info.requestid, members));
            }
            else
            {
                // An empty or missing list is neither acked nor posted.
                Logger.warn("members is null");
            }
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(info.error) + ", code="
                    + info.error);
        }
    }
    
    @Override
    public int getCommand()
    {
        return 22;
    }
    
    @Override
    public void handleTimeout(byte[] buffer, int offset)
    {
        // Here offset serves as the length of the stored request bytes, which are read from index
        // 0.
        RequestObjectList info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent("get_admin_received", new RequestId(info.requestid));
    }

}
