package com.zalsabex.club.logic.processor;

import com.zalsabex.club.network.club.ClubLimitRequest;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.media.MessageParser;
import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.manager.UserSession;

/**
 * Handles the server reply to a quit-club request; a successful reply for a known club triggers a
 * fresh club limit request, drops my membership and tells the screens waiting on the quit.
 */
public class BTClubQuitProcessor extends AbstractTCPProcessor{

	public static final String CMD_TAG = ".QUIT_CLUB";

	public int getCommand() {
		return 10;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
		if(isValid(response)) {
			new ClubLimitRequest().start();
			DatabaseManager.getInstance().getClubMemberDao().removeMember(response.ClubId, UserSession.getInstance().getUserId());
			EventBus2.getInstance().post("MEMBER_QUIT", new BusEvent(response.ClubId));
		}
		
	}
	
	private boolean isValid(CommonResponse response) {
		// Only a reply with error code 0 and a club id counts; anything else is dropped silently.
		return response != null
				&& response.ErrorCode == 0
				&& response.ClubId != null;
	}

}
