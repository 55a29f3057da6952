/*
 * Turns one bar's member-list reply into a copy sorted by level, highest first, then acks it and
 * posts the list as "one_bar_list_received". A reply with no members posts a null list; an error
 * reply is only logged.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestOneBarList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BTBarOneBarListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        ResponseMemberInfo res = ProtoCodec.CursorCodec.parseFrom(data, offset, count, ResponseMemberInfo.class);

        if ((res.error != null) && (res.error != 0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(res.error) + ", code=" + res.error);
            return;
        }

        List<MemberInfo> list = null;
        if (res.members!=null) {
            // Sorting a copy leaves res.members in its received order.
            list = new ArrayList<>(res.members);
            // highest level first
            Collections.sort(list, new Comparator<MemberInfo>() {
                @Override
                public int compare(MemberInfo lhs, MemberInfo rhs) {
                    // Subtracting levels gives descending order. For lhs level 3 and rhs level 5
                    // this returns 5 - 3 = 2, so the level 5 member comes first.
                    return rhs.level - lhs.level;
                }
            });
        }

        ack(res.requestid);

        EventBus2.getInstance().post("one_bar_list_received", new NetworkEvent(res.requestid, list));
    }

    @Override
    public int getCommand() {
        return 26;
    }

    @Override
    public void handleTimeout(byte[] data, int length) {
        // On timeout the request id is read back from the sent RequestOneBarList payload.
        RequestOneBarList c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, RequestOneBarList.class);
        fireNetworkErrorEvent("one_bar_list_received", new RequestId(c.requestid));
    }
    
}
