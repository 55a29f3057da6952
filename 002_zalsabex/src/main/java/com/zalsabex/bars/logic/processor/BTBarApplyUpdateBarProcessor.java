/*
 * Handles the common ack for getCommand 1. On success it loads or creates the audit record for the
 * bar in objid, stamps it with the current user id, saves it and posts apply_update_bar_received.
 * On error it logs and posts the same event.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarApplyUpdateBarProcessor extends AbstractTCPProcessor
{

	@Override
	public void processLogic(byte[] pkt, int offset, int length) throws IOException
	{
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
			CommonAck.class);
		if (ack.error == null || ack.error == 0)
		{
			int barId = ack.objid.intValue();
			BarAuditInfoDao dao = DatabaseManager.getInstance().getBarAuditInfoDao();
			DBBarAuditInfo info = dao.get(barId);
			if (info == null)
			{
				info = new DBBarAuditInfo(barId);
			}
			info.setUserId(UserSession.currentUserId);
			dao.save(info);
			// This two-argument constructor stores ack.error as data and leaves the event's error
			// code at 0.
			EventBus.getInstance().post("apply_update_bar_received",
				new NetworkEvent(ack.requestid, ack.error));

		}
		else
		{
			ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
				+ ", code=" + ack.error);

			// The failure form puts the error in the error code and leaves data null, so
			// subscribers tell the outcomes apart with getErrorCode.
			EventBus.getInstance().post("apply_update_bar_received",
				new NetworkEvent(ack.requestid, ack.error, null));
		}
	}

	public int getCommand()
	{
		return 1;
	}
}
