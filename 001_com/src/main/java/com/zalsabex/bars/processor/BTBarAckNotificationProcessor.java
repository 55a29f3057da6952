/*
 * Handles the server's reply to a notification request (command 12). On success it clears
 * GetNotificationRequest's inRequest flag and counts the stored notifications for the request id.
 * It then resets their view status to 0, sets the "bar.noti" badge to that count and fires
 * ack_notification_received. A timeout clears the flag and fires the same event as a network
 * error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.GetNotificationRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.manager.BadgeManager;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarAckNotificationProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 12;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		CommonAck ack = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
		// An error reply is only logged: no event is fired, no ack is sent and inRequest is left
		// as it was.
		if (ack.error != null && ack.error != 0) {
			String errStr = ErrorStrings.getErrorString(ack.error);
			LogUtils.logDebug("Ack error=" + errStr + ", code=" + ack.error);

		} else {
			GetNotificationRequest.inRequest = false;
			RequestId reqId = new RequestId(ack.requestid);

			// The count is taken before updateViewStatus runs.
			int count = DatabaseManager.getInstance().getBarNotificationDao().countByRequestId(reqId.getId());
			DatabaseManager.getInstance().getBarNotificationDao().updateViewStatus(reqId.getId(), 0);
			BadgeManager.getInstance().setBadgeCount("bar.noti", count);

			EventDispatcher.getInstance().fire("ack_notification_received", new NetworkEvent(reqId));
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException {
		GetNotificationRequest.inRequest = false;
		RequestObjectInfo request = WireHolder.wire.parseFrom(data, 0, length, RequestObjectInfo.class);
		fireNetworkErrorEvent("ack_notification_received", new RequestId(request.requestid));
	}
}
