/*
 * Applies a server reply that removes members from a club. Once the reply is known to be non-null,
 * to carry error code 0 and to hold a non-empty user list, each listed user id is paired with the
 * reply's club id, the resulting rows are removed from the local member table in one batch, and
 * the removal is announced on EventBus2. Listeners get the removed rows under CMD_TAG and a
 * ResponseEvent under "LOSE_MEMBERSHIP". A further "LOSE_MEMBERSHIP" event follows when the
 * current user is among the removed ids.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.Logger;
import com.veltenex.media.MessageParser;
import com.veltenex.manager.UserSession;

import java.util.ArrayList;
import java.util.List;

public class BTClubRemoveMembersProcessor extends AbstractTCPProcessor {
	public static final String CMD_TAG = ".CLUB_REMOVE_MEMBER";
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

	public int getCommand() {
		return 8;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ClubMemberDao clubMemberDao = DatabaseManager.getInstance().getClubMemberDao();
		
		CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
		if(response == null) return;

		if (response.ErrorCode != 0) {
			Logger.log("BTClubRemoveMembersProcessor response errcode: %d", response.ErrorCode);
			return;
		}
		if (response.UserIds == null) {
			Logger.log("BTClubRemoveMembersProcessor Club %d member list is null", response.ClubId);
			return;
		}
		
		List<Integer> userIds = response.UserIds;
		if(userIds.size() <= 0) {
			Logger.log("BTClubRemoveMembersProcessor club:%d, UserIds is empty", response.ClubId);
			return;
		}
		// Rows are built from only the club id and the user id, so the batch removal works without
		// first reading the stored members. For example, ClubId 7 with UserIds [3, 5] yields the
		// rows (7,3) and (7,5).
		List<DBClubMember> needToRemove = new ArrayList<DBClubMember>();
		for(int id : userIds){
			DBClubMember member = new DBClubMember(response.ClubId, id);
			needToRemove.add(member);
		}
		clubMemberDao.removeFromClubMemberList(needToRemove);
		EventBus2.getInstance().post(CMD_TAG, new BusEvent(needToRemove));
		EventBus2.getInstance().post("LOSE_MEMBERSHIP", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
		
		// This check runs against the whole reply list. The extra event carries only the request
		// id, so listeners can tell that the current user was one of the removed members.
		if(userIds.contains(UserSession.getInstance().getUserId())){
			EventBus2.getInstance().post("LOSE_MEMBERSHIP", new BusEvent(response.RequestId));
		}
	}
}
