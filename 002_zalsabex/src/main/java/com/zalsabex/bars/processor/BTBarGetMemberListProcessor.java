/*
 * Handles the reply to command 23, a page of bar members with user id and role, and posts the
 * members as UserIdRole entries in a MemberRoleEvent named "get_member_list_received". When the
 * request's stored context is a MemberListExtraInfo with mSaveDB set, the page is also merged into
 * the local bar member table and the bar is recorded in BTBarCache. The context is removed from
 * TCPBarRequest on each successful reply, so it can be read only once per request id. Error
 * replies are only logged, with no ack and no event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.UserIdRole;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetMemberListProcessor extends com.zalsabex.bars.processor.AbstractTCPProcessor {
	private static final int MAX_STORED_MEMBER = 50;
	
	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponseMemberInfo responseMemberInfo = (ResponseMemberInfo)MessageParser.parser.parseFrom(payload, offset, length, ResponseMemberInfo.class);
		if (responseMemberInfo.error != null && responseMemberInfo.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(responseMemberInfo.error) + ", code=" + responseMemberInfo.error);
		} else {
			List<MemberInfo> data = responseMemberInfo.members;
			RequestId requestId = new RequestId(responseMemberInfo.requestid);

			// parse data
			List<UserIdRole> dataReceived = new ArrayList<UserIdRole>();
			// removeContext both reads and clears the context saved for this request id; a context
			// of any other type, or none, leaves extra null and skips the database step.
			Object context = TCPBarRequest.removeContext(requestId);
			GetMemberListRequest.MemberListExtraInfo extra = (context instanceof GetMemberListRequest.MemberListExtraInfo) ? 
							(GetMemberListRequest.MemberListExtraInfo)context : null;
			// Ids are gathered in reply order so that the matching stored rows load in one query;
			// a member without a user id adds a null here.
			List<Integer> userIds = new ArrayList<Integer>();
			if (data != null) { 
				for (MemberInfo info : data) {
					dataReceived.add(new UserIdRole(info.userid, info.role));
					userIds.add(info.userid);
				}		
			}
			// Database stuff here
			if (extra != null && extra.mSaveDB && data != null) {
				List<DBBarMemberInfo> members = DatabaseManager.getInstance().getBarMemberDao().getList(extra.mBarId, userIds);
				List<DBBarMemberInfo> newMembers = new ArrayList<DBBarMemberInfo>();
				for (MemberInfo info : data) {
					boolean found = false;
					// Each member scans the stored rows linearly, so the cost grows with page size
					// times the number of stored matches.
					for (DBBarMemberInfo member : members) {
						// getUserId() is compared by value with the Integer user id; members
						// without a user id never match a stored row.
						if (member.getBarId() == extra.mBarId && info.userid != null && info.userid.equals(member.getUserId())) {
							found = true;
							// A listed member's status is reset to 0, replacing values such as the
							// 2 or 3 that the notification handler sets after a kick or ban.
							member.setRole(info.role);
							member.setStatus(0);
							newMembers.add(member);
							break;
						}
					}
					// A member with no stored row becomes a new row keyed by bar id and user id; a
					// member with a null user id is dropped here but still appears in the posted
					// event.
					if (!found && info.userid != null) {
						DBBarMemberInfo d = new DBBarMemberInfo(extra.mBarId, info.userid);
						d.setRole(info.role);
						newMembers.add(d);
					}
					
				}
				// The whole page is written in one call; stored rows for users missing from this
				// page are left as they are.
				DatabaseManager.getInstance().getBarMemberDao().createOrUpdateBarMembers(newMembers);
				// put cache
				BTBarCache.getInstance().putMemberList(extra.mBarId);
			}
			// cursor
			Integer startIndex = responseMemberInfo.cursor == null ? null : responseMemberInfo.cursor.start;
			MemberRoleEvent event = new MemberRoleEvent(requestId, dataReceived, startIndex);
			ack(responseMemberInfo.requestid);
			EventBus2.getInstance().post("get_member_list_received", event);
			
		}
	}
	
	@Override
	public void handleTimeout(byte[] payload, int length) {
		RequestObjectList requestObjectList = (RequestObjectList)MessageParser.parser.parseFrom(payload, 0, length, RequestObjectList.class);
		RequestId requestId = new RequestId(requestObjectList.requestid);
		fireNetworkErrorEvent("get_member_list_received", requestId);
	}
	
	@Override
	public int getCommand() {
		return 23;
	}
}
