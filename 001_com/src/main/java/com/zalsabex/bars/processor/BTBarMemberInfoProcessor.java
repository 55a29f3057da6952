/*
 * Stores a batch of member records returned for one bar (command 16). The bar id comes from the
 * Integer context under the request id. Each returned member is merged into its existing database
 * row for that bar or, if it has none, into a new row, and the whole list is written in one
 * createOrUpdateBarMembers call. Every returned user id is then marked in BTBarCache for the bar
 * before the retry is acknowledged and "get_member_info_received" is posted. An error reply is
 * only logged, with no ack and no event; a timeout fires a network error for the same event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.v.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarMemberInfoProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 16;
    }

    @Override
    public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {

        ResponseMemberInfo ack = MessageParser.parser.parseFrom(message, offset, length, ResponseMemberInfo.class);
        if (ack.error != null && ack.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
        } else {
            List<MemberInfo> members = ack.members;
            RequestId rid = new RequestId(ack.requestid);
            // The cast requires the context to be an Integer bar id.
            int barId = (Integer) TCPBarRequest.removeContext(rid);
            List<Integer> memberIds = new ArrayList<>();
            if (null != members) {
                List<DBBarMemberInfo> barMemberList = null;
                boolean handled = false;
                for (MemberInfo member : members) {
                    memberIds.add(member.userid);
                }
                // One query fetches the stored rows for all returned ids, so the loop below
                // matches them in memory instead of doing one lookup per member.
                barMemberList = DatabaseManager.getInstance().getBarMemberDao().getList(barId, memberIds);
                List<DBBarMemberInfo> updatedBarMemberList = new ArrayList<>();
                BTBarCache myCache = BTBarCache.getInstance();
                for (MemberInfo member : members) {
                    handled = false;
                    // Linear search per member: a stored row matches when both bar id and user id
                    // are equal, and only the first match is updated and kept.
                    for (DBBarMemberInfo existMemberInfo : barMemberList) {
                        if (existMemberInfo.getBarId() == barId && existMemberInfo.getUserId() == member.userid) {
                            existMemberInfo.update(member);
                            updatedBarMemberList.add(existMemberInfo);
                            handled = true;
                            break;
                        }
                    }
                    if (!handled) {
                        // A member with no stored row is created only when the reply gives both
                        // its bar id and user id; the new row uses the reply's bar id, not the
                        // context one.
                        if (member.barid != null && member.userid != null) {
                            DBBarMemberInfo newMemberInfo = new DBBarMemberInfo(member.barid, member.userid);
                            newMemberInfo.update(member);
                            updatedBarMemberList.add(newMemberInfo);
                        }
                    }
                }
                DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(updatedBarMemberList);

                // The cache is filled from memberIds, so members skipped above for lacking a bar
                // id or user id still get a cache entry.
                for (Integer id : memberIds) {
                    myCache.putMemberInfo(barId, id);
                }
            }

            ack(ack.requestid);
            EventBus2.getInstance().post(
                    "get_member_info_received",
                    new NetworkEvent(rid, barId));
        }
    }

    @Override
    protected void handleTimeout(byte[] message, int length) throws java.io.IOException {
        RequestObjectInfo request = MessageParser.parser.parseFrom(message, 0, length, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_member_info_received", new RequestId(request.requestid));
    }
}
