/*
 * Handles the reply to a ban request (command 25). On success it takes the ids stored for the
 * request in TCPBarRequest, deletes that member row locally, acks and fires ban_received with
 * those ids. It then lowers the bar's member count by one. An error is acked and fired with its
 * code and the bar id. A timeout parses the sent UpdateBarMember for the request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarBanProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 25;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		CommonAck ack = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
		int barId = ack.objid.intValue();
		if (null != ack.error && 0 != ack.error) {
			String errStr = ErrorStrings.getErrorString(ack.error);
			LogUtils.logDebug("Ack error=" + errStr + ", code=" + ack.error);
			ack(ack.requestid);

			NetworkEvent event = new NetworkEvent(ack.requestid, ack.error, barId);
			EventDispatcher.getInstance().fire("ban_received", event);
		} else {
			// The context stored under this request id must be an ObjectId carrying bar and user
			// ids. Any other type throws ClassCastException, which process catches and logs before
			// any row is deleted or ack sent.
			ObjectId ids = (ObjectId) TCPBarRequest.removeContext(new RequestId(ack.requestid));

			DatabaseManager.getInstance().getBarMemberDao().delete(ids.getBarId(), ids.getUserId());

			ack(ack.requestid);
			NetworkEvent event = new NetworkEvent(ack.requestid, ids);
			EventDispatcher.getInstance().fire("ban_received", event);

			BTBarManager.changeMemberCount(barId, -1);
		}
	}

	@Override
	public void handleTimeout(byte[] data, int length) throws IOException {
		UpdateBarMember request = WireHolder.wire.parseFrom(data, 0, length, UpdateBarMember.class);
		fireNetworkErrorEvent("ban_received", new RequestId(request.requestid));
	}
}
