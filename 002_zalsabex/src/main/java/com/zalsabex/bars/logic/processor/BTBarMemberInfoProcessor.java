/*
 * Handles the server's reply to a member-info request for one bar, and keeps the local bar-member
 * table in sync with it. The bar id is not in the reply: it is taken from the context stored under
 * the request id when the request was sent. Listed members that are already stored are updated in
 * place, and new ones are created. Both groups are then written back in one batch, and an event
 * tells listeners the request is done.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarMemberInfoProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 16;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        ResponseMemberInfo response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponseMemberInfo.class);
        // A present, non-zero error code is only logged. No context is removed and no event fires,
        // so listeners waiting on this request id hear nothing.
        if (response.error != null && response.error != 0) {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error)
                    + ", code=" + response.error);
        } else {
            List<MemberInfo> members = response.members;
            RequestId requestId = new RequestId(response.requestid);

            // Removing the context both finds the bar id and consumes it. A second reply with the
            // same request id finds nothing and returns here without firing an event.
            Object context = TCPBarNetworkRequest.removeContext(requestId);
            if (context == null) {
                return;
            }
            int barId = (Integer) context;

            List<Integer> contactUserIds = new ArrayList<Integer>();
            if (members != null) {
                for (MemberInfo memberInfo : members) {
                    contactUserIds.add(memberInfo.userid);
                }
                // Loads the stored rows for this bar and the listed users in one query, so the
                // loop below can match them in memory.
                List<DBBarMemberInfo> itemList = DatabaseManager.getInstance().getBarMemberDao().getList(barId, contactUserIds);

                List<DBBarMemberInfo> dbList = new ArrayList<DBBarMemberInfo>();
                for (MemberInfo memberInfo : members) {
                    boolean found = false;
                    for (DBBarMemberInfo item : itemList) {
                        // For example, with three members where two are already stored, two rows
                        // are updated, one new row is built, and all three go into dbList.
                        if (item.getBarId() == barId && item.getUserId() == memberInfo.userid) {
                            item.update(memberInfo);
                            dbList.add(item);
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        // A new row can only be built when the reply itself carries both ids. A
                        // member without them is skipped and not saved.
                        if (memberInfo.barid != null && memberInfo.userid != null) {
                            DBBarMemberInfo item = new DBBarMemberInfo(memberInfo.barid, memberInfo.userid);
                            item.update(memberInfo);
                            dbList.add(item);
                        }
                    }
                }

                DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(dbList);
            }

            // Fires even when the member list is null. Listeners are told the request finished,
            // with the bar id, even though nothing was written.
            EventBus.getInstance().fire("get_member_info_received", new NetworkEvent(requestId, barId));
        }
    }
}
