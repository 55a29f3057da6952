/*
 * Handles a join-club reply. When the reply is non-null, has error code 0 and carries a request
 * id, it records the club id through saveClubJoinRequest. It then posts "CLUB_JOIN_REQUEST_DONE"
 * with the request id, the error code and the club id attached as event data. Other replies post
 * nothing.
 */
package com.zalsabex.club.logic.processor;

import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.protocol.CommonResponse;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.zalsabex.game.logic.processors.AbstractTCPProcessor;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.MessageParser;
import com.veltenex.model.RequestId;

public class BTJoinClubProcessor extends AbstractTCPProcessor {

	public static final String CMD_TAG = ".JOIN_CLUB";
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();


	public int getCommand() {
		return 9;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonResponse response = MessageParser.parser.parseFrom(data, offset, length, CommonResponse.class);
		if(isValid(response)) {
		    LocalClubStorage.getInstance().saveClubJoinRequest(response.ClubId);
			// isValid requires error code 0, so the code carried by this event is always 0.
			ResponseEvent evt = new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode);
			evt.data = response.ClubId;
			EventBus2.getInstance().post("CLUB_JOIN_REQUEST_DONE", evt);
		}
		
	}
	
	private boolean isValid(CommonResponse response) {
		return response != null
				&& response.ErrorCode == 0
				&& response.RequestId != null;
	}
}
