/*
 * Handles the reply to deleting a club. A successful reply naming a club sets that club's audit
 * record to state 4, creating the record if it is missing, saves it, and posts CLUB_DELETED with
 * the request id.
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

import java.io.IOException;

/**
 * 删除俱乐部应答处理
 * 
 *
 */
public class ClubDeleteProcessor extends AbstractTCPProcessor
{
	public static final String CMD_TAG = ".QUIT_CLUB";

	@Override
	public void processLogic(byte[] data, int dataLen, int totalLen) throws IOException
	{

		CommonResponse response = MessageParser.DEFAULT.parseFrom(data, dataLen, totalLen, CommonResponse.class);

		if (isValid(response))
		{ // 删除成功
			// Because of getOrCreate, a deletion reply for a club with no local audit row still
			// leaves a saved row in state 4.
			DBAuditClubInfo info = DatabaseManager.getInstance().getAuditClubInfoDao().getOrCreate(response.ClubId);
			info.setState(4);

			DatabaseManager.getInstance().getAuditClubInfoDao().save(info);

			// The event is posted only after the save, so listeners see the updated state.
			EventBus2.getInstance().post("CLUB_DELETED", new ResponseEvent(new RequestId(response.RequestId), response.ErrorCode));
		}

	}

	private boolean isValid(CommonResponse response)
	{
		// Null, failed or club-less replies skip both the database write and the event.
		return response != null && response.ErrorCode == 0 && response.ClubId != null;
	}

	@Override
	public int getCommand()
	{
		return 23;
	}

}
