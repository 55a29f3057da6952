/*
 * Handles the admin list reply (command 22). A non-empty member list is acked and handed to
 * get_admin_received listeners as the event payload, while an error code is only logged. On
 * timeout the sent bytes are parsed as RequestObjectList to recover the request id for a network
 * error event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;
import java.util.List;

public class BTBarAdminListProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 22;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        ResponseMemberInfo rspMemberInfo = WireHolder.wire.parseFrom(data, offset, length, ResponseMemberInfo.class);
        if (rspMemberInfo.error != null && rspMemberInfo.error != 0) {
            String errStr = ErrorStrings.getErrorString(rspMemberInfo.error);
            LogUtils.logDebug("Ack error=" + errStr + ", code=" + rspMemberInfo.error);
        } else {
            List<MemberInfo> members = rspMemberInfo.members;
            // A null or empty member list ends here without acking the reply, and no
            // get_admin_received event is fired for it.
            if (null == members || 0 == members.size()) {
                LogUtils.logDebug("members is null");
                return;
            }
            // Acking comes before firing, so a listener that throws cannot stop the ack from being
            // sent.
            ack(rspMemberInfo.requestid);
            NetworkEvent event = new NetworkEvent(rspMemberInfo.requestid, members);
            EventDispatcher.getInstance().fire("get_admin_received", event);
        }

    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectList request = WireHolder.wire.parseFrom(data, 0, length, RequestObjectList.class);
        fireNetworkErrorEvent("get_admin_received", new RequestId(request.requestid));
    }
}
