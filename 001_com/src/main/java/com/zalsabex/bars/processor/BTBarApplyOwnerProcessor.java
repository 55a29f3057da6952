/*
 * Handles the reply to an apply-owner request (command 20). The outcome goes to
 * apply_owner_received listeners with the error code and the bar id taken from objid. One error
 * code instead marks the local bar record deleted and announces bar_removed_detected on the
 * network bus, skipping both the ack and the normal event. A timeout parses the sent
 * UpdateBarMember to recover the request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarApplyOwnerProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 20;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		CommonAck ack = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
		// A reply without an error field is a success: acked and passed on with code 0.
		if (null == ack.error) {
			ack(ack.requestid);
			EventDispatcher.getInstance().fire("apply_owner_received", new NetworkEvent(ack.requestid, 0, ack.objid.intValue()));
			return;
		}
		int barId = ack.objid.intValue();
		// An error field of 0 skips this block and is acked and reported just like a null one,
		// with code 0.
		if (0 != ack.error) {
			String errStr = ErrorStrings.getErrorString(ack.error);
			LogUtils.logDebug("Ack error=" + errStr + ", code=" + ack.error);

			switch (ack.error) {

			case 0x0010:// key:bar_removed
				// mark the bar as deleted.
				DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao()
						.get(barId);
				if (null != barInfo) {
					barInfo.setStatusDeleted();
					DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
				}
				EventDispatcher.dispatch("bar_removed_detected", new IDEvent(barId, -1L, -1L),
						BusType.NETWORK_BUS);
				return;

			default:
				break;
			}
		}
		// Every other nonzero code falls through to here after logging, so it is acked and its
		// code is passed on to listeners.
		ack(ack.requestid);

		NetworkEvent event = new NetworkEvent(ack.requestid, ack.error, barId);
		EventDispatcher.getInstance().fire("apply_owner_received", event);
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException {
		UpdateBarMember request = WireHolder.wire.parseFrom(data, 0, length, UpdateBarMember.class);
		fireNetworkErrorEvent("apply_owner_received", new RequestId(request.requestid));
	}
}
