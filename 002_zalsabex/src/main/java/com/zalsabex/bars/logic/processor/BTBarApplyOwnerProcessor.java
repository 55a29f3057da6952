/*
 * Handles the common ack for getCommand 20. An ack with an error field posts apply_owner_received
 * with that code and the object id as data. Code 16 is the exception: it marks the local bar
 * record deleted and broadcasts bar_removed_detected instead. An ack with no error field is
 * ignored.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarApplyOwnerProcessor extends AbstractTCPProcessor
{

	@Override
	public void processLogic(byte[] pkt, int offset, int length) throws IOException
	{
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
			CommonAck.class);
		if (ack.error != null)
		{
			// objid is unboxed here, so an ack that carries an error but no objid throws, and the
			// base class logs the exception.
			int id = ack.objid.intValue();
			if (ack.error != 0)
			{
				ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
					+ ", code=" + ack.error);

				if (ack.error == 16)
				{
					DBBarInfo info = DatabaseManager.getInstance().getBarInfoDao()
						.get(id);
					if (info != null)
					{
						info.setStatusDeleted();
						DatabaseManager.getInstance().getBarInfoDao().save(info);
					}
					EventBus.broadcast(
						"bar_removed_detected",
						new IDEvent(id, -1, -1),
						BusType.DEFAULT);
					// Returning here means subscribers to apply_owner_received hear nothing for
					// code 16.
					return;
				}
			}
			NetworkEvent networkEvent = new NetworkEvent(ack.requestid, ack.error,
				id);
			EventBus.getInstance().post("apply_owner_received", networkEvent);
		}

	}

	public int getCommand()
	{
		return 20;
	}
}
