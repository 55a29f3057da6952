/*
 * Handles replies to command 23, a member list. Each member becomes a UserIdRole in a
 * MemberRoleEvent, which is posted as "get_member_list_received" after the ack. When the context
 * stored with the request is a MemberListExtraInfo with mSaveDB set, the members are also merged
 * into the bar member table. Stored rows are updated and unknown members are created, and then the
 * bar is registered in BTBarCache.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.GetMemberListRequest.MemberListExtraInfo;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.AckErrorCode;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetMemberListProcessor extends AbstractTCPProcessor {
    private static final int MAX_STORED_MEMBER = 50;

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseMemberInfo response = WireHolder.wire.parseFrom(data, offset, size, ResponseMemberInfo.class);
        if (response.error == null || response.error.intValue() == 0) {
            List<MemberInfo> info = response.members;
            RequestId requestId = new RequestId(response.requestid);
            ArrayList<UserIdRole> members = new ArrayList<UserIdRole>();
            // The context saved with the outgoing request is taken here. Anything other than a
            // MemberListExtraInfo, including null, turns off the database merge below.
            Object tag = TCPBarRequest.removeContext(requestId);
            MemberListExtraInfo extraInfo = null;
            if (tag instanceof MemberListExtraInfo) {
                extraInfo = (MemberListExtraInfo) tag;
            }

            List<Integer> userIds = new ArrayList<Integer>();
            // With a null member list the event is still posted, with an empty member list.
            if (info != null) {
                for (MemberInfo memberInfo : info) {
                    members.add(new UserIdRole(memberInfo.userid, memberInfo.role));
                    userIds.add(memberInfo.userid);
                }
            }

            if (extraInfo != null && extraInfo.mSaveDB && info != null) {
                // Only rows for this bar and the returned user ids are fetched, and each incoming
                // member is then matched against that list by the nested loop.
                List<DBBarMemberInfo> dbMemberInfos = DatabaseManager.getInstance().getBarMemberDao().getList(extraInfo.mBarId, userIds);
                List<DBBarMemberInfo> toUpdateDbInfos = new ArrayList<DBBarMemberInfo>();
                for (MemberInfo memberInfo : info) {
                    boolean found = false;
                    for (DBBarMemberInfo tempDbInfo : dbMemberInfos) {
                        // A match updates the role and resets the status to 0, even if the row
                        // held 2 or 3, which the notification processor sets for a kick or a ban.
                        if (tempDbInfo.getBarId() == extraInfo.mBarId && tempDbInfo.getUserId() == memberInfo.userid) {
                            tempDbInfo.setRole(memberInfo.role);
                            tempDbInfo.setStatus(0);
                            toUpdateDbInfos.add(tempDbInfo);
                            found = true;
                            break;
                        }
                    }
                    // New rows are created only for members that carry a userid. A new row gets
                    // the role, but its status is left at whatever DBBarMemberInfo sets by
                    // default.
                    if (!found && memberInfo.userid != null) {
                        DBBarMemberInfo tempInfo = new DBBarMemberInfo(extraInfo.mBarId, memberInfo.userid);
                        tempInfo.setRole(memberInfo.role);
                        toUpdateDbInfos.add(tempInfo);
                    }
                }

                // Matched and new rows are written in one call before BTBarCache is updated.
                DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(toUpdateDbInfos);
                BTBarCache.getInstance().putMemberList(extraInfo.mBarId);
            }

            // Unlike the editor-choice processor, a missing cursor gives null here, not -1.
            Integer cursor = response.cursor == null ? null : response.cursor.start;
            MemberRoleEvent event = new MemberRoleEvent(requestId, members, cursor);
            ack(response.requestid);
            EventBus.getInstance().post("get_member_list_received", event);
        } else {
            Logger.error("Ack error=" + AckErrorCode.getGameErrorMessage(response.error) + ", code=" + response.error);
        }
    }

    @Override
    public int getCommand() {
        return 23;
    }

    @Override
    public void handleTimeout(byte[] protobuf, int offset) throws IOException {
        RequestObjectList request = WireHolder.wire.parseFrom(protobuf, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent("get_member_list_received", new RequestId(request.requestid));
    }
}
