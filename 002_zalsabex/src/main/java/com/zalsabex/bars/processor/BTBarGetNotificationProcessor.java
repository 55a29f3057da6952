/*
 * Handles a batch of notifications (command 11), stores them locally and acknowledges the batch
 * with a separate AckNotificationRequest. Notifications whose request id is already in the
 * notification table are skipped. For the rest, each warning, reply, promotion and mention entry
 * becomes its own DBBarNotification under that notification's request id. Kick and ban warnings
 * also update the current user's membership row and post a "kick_or_ban" event. The static
 * GetNotificationRequest.inRequest flag is cleared on an empty batch or a timeout, while a
 * non-empty batch leaves it unchanged.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.network.AckNotificationRequest;
import com.zalsabex.bars.network.GetNotificationRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.zalsabex.bars.protocol.cmd.ResponseNotification;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.zalsabex.bars.protocol.noti.MentionNotification;
import com.zalsabex.bars.protocol.noti.Notification;
import com.zalsabex.bars.protocol.noti.PromotionNotification;
import com.zalsabex.bars.protocol.noti.ReplyNotification;
import com.zalsabex.bars.protocol.noti.WarningNotification;
import com.zalsabex.bars.protocol.noti.WarningType;
import com.veltenex.account.AccountInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BTBarGetNotificationProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponseNotification responseNotification = (ResponseNotification)MessageParser.parser.parseFrom(payload, offset, length, ResponseNotification.class);
		if (responseNotification.error != null && responseNotification.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(responseNotification.error) + ", code=" + responseNotification.error);
		} else {
			// An empty batch is neither stored nor acked; it only clears the in-flight flag.
			if (responseNotification.notifications == null || responseNotification.notifications.size() == 0) {
				GetNotificationRequest.inRequest = false;
				return;
			}

			List<DBBarNotification> notifications = new ArrayList<DBBarNotification>();
			// Stored request ids are loaded once for the whole batch and ids from this batch are
			// never added to the set, so two notifications sharing a request id in one reply are
			// both kept.
			Set<Long> existing = DatabaseManager.getInstance().getBarNotificationDao().getRequestIds();
			for (Notification notification : responseNotification.notifications) {
				long requestId = new RequestId(notification.requestid).toLong();
				if (existing.contains(requestId)) {
					Logger.debug("Duplicate notification detected, requestId=" + requestId);
					continue;
				}
				// Warning notification
				if (notification.warnings != null) {
					for (WarningNotification warningNoti : notification.warnings) {
						// Ban and kick warnings update membership before they are stored; other
						// warning types are only stored.
						if (warningNoti.type == WarningType.Ban || warningNoti.type == WarningType.Kick) {
							processBanOrKick(warningNoti);
						}
						notifications.add(new DBBarNotification(requestId, warningNoti));
					}
				}
				// Reply Notification
				if (notification.replys != null) {
					for (ReplyNotification replyNoti : notification.replys) {
						notifications.add(new DBBarNotification(requestId, replyNoti));
					}
				}

				// Promotion Notification
				if (notification.promotions != null) {
					for (PromotionNotification promoNoti : notification.promotions) {
						notifications.add(new DBBarNotification(requestId, promoNoti));
					}
				}

				// Mention Notification
				if (notification.mentions != null) {
					for (MentionNotification mentionNoti : notification.mentions) {
						notifications.add(new DBBarNotification(requestId, mentionNoti));
					}
				}
			}
			
			// save values
			DatabaseManager.getInstance().getBarNotificationDao().createOrUpdate(notifications);
			
			// The batch is acked with a new request carrying the response's request id rather than
			// through ack(), and this happens even when every notification was a duplicate.
			new AckNotificationRequest(new RequestId(responseNotification.requestid)).start();
		}
	}
	
	private void processBanOrKick(WarningNotification warningNoti) {
		// This check repeats the caller's, so any other warning type passed in does nothing.
		if (warningNoti.type == WarningType.Kick || warningNoti.type == WarningType.Ban) {
			int userId = AccountInfo.currentUserId;
			// The row is keyed by the warning's bar id and the signed-in user; a missing row is
			// created so the status can still be recorded.
			DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(warningNoti.bar_id, userId);
			if (info == null) {
				info = new DBBarMemberInfo(warningNoti.bar_id, userId);
			} 
			// Status 2 records a kick and 3 a ban.
			info.setStatus(warningNoti.type == WarningType.Kick ? 2 : 3);
			try {
				// The recovery time is decoded from protoinfo as UpdateMemberExtraInfo; if
				// decoding throws IOException, the row is still saved with whatever recovery time
				// it already had.
				UpdateMemberExtraInfo updateMemberExtraInfo = (UpdateMemberExtraInfo)MessageParser.parser.parseFrom(warningNoti.protoinfo.toByteArray(), UpdateMemberExtraInfo.class);
				info.setRecoveryTime(updateMemberExtraInfo.recoverytime);
			} catch (IOException e) {
				Logger.debug(e);
			}
			DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(info);
			// The event's flag is true for a kick and false for a ban.
			KickOrBanEvent event = new KickOrBanEvent( warningNoti.type == WarningType.Kick, warningNoti.bar_id);
			EventBus2.getInstance().post("kick_or_ban", event);
		}
	}
	
	@Override
	public int getCommand() {
		return 11;
	}

	@Override
	public void handleTimeout(byte[] payload, int length) {
		// A timeout only clears the flag; nothing is logged or posted.
		GetNotificationRequest.inRequest = false;
	}
}
