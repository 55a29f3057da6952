/*
 * Handles a club-deletion reply. For a reply that is non-null, has error code 0 and names a club,
 * it sets that club's audit row to state 4, saves the row, and posts "CLUB_DELETED" with the
 * request id.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.model.RequestId;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;

public class ClubDeleteProcessor extends AbstractTCPProcessor {
	public static final String CMD_TAG = ".QUIT_CLUB";

	public int getCommand() {
		return 23;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
		if(isValid(response)) {
			// getOrCreate means a club with no audit row gets one, so the state is recorded even
			// for a club that was never audited locally.
			DBAuditClubInfo audit = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(response.ClubId);
			audit.setState(4);
			DatabaseManager.getInstance().getAuditClubInfoDao().save(audit);
			// isValid requires error code 0, so the error code posted here is always 0.
			EventBus2.getInstance().post("CLUB_DELETED", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
		}
	}
	
	private boolean isValid(CommonResponse response) {
		return response != null
				&& response.ErrorCode == 0
				&& response.ClubId != null;
	}
}
