/*
 * Applies a server reply to a set-admin request. It flips the stored member type of each listed
 * user in the reply's club and saves the changed rows in one batch update. A reply that is null,
 * has a non-zero error code, or has a null or empty user list returns before any database work and
 * posts no event. A pass that gets through posts "CLUB_SET_ADMIN" with the request id and the
 * error code.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTClubSetAdminProcessor extends AbstractTCPProcessor {
	public static final String CMD_TAG = ".CLUB_SET_ADMIN";

	public int getCommand() {
		return 12;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonResponse response = MessageParser.parser.parseFrom(data, offset,
				length, CommonResponse.class);
		if (response == null) {
			Logger.log("BTClubSetAdminProcessor response is null: %d");
			return;
		}

		if (response.ErrorCode != 0) {
			Logger.log("BTClubSetAdminProcessor response errcode: %d", response.ErrorCode);
			return;
		}
		
		if (response.UserIds == null) {
			Logger.log("BTClubSetAdminProcessor club:%d, UserIds is null", response.ClubId);
			return;
		}
		
		List<Integer> userIds = response.UserIds;
		if (userIds.size() <= 0) {
			Logger.log("BTClubSetAdminProcessor club:%d, UserIds is empty", response.ClubId);
			return;
		}
		
		ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
		List<DBClubMember> needToUpdate = new ArrayList<DBClubMember>();
		// A user with no local member row for this club is skipped, so needToUpdate can be shorter
		// than userIds, or empty.
		for (int id : userIds) {
			DBClubMember member = clubMemberDao.get(response.ClubId, id);
			if (member != null) {
				// A member of type 1 becomes 0, and any other type becomes 1. Both 0 and 2 turn
				// into 1.
				member.setType(member.getType() == 1 ? 0 : 1);
				needToUpdate.add(member);
			}
		}	
		clubMemberDao.updateFromClubMemberList(needToUpdate);
		EventBus2.getInstance().post("CLUB_SET_ADMIN", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
	}
}
