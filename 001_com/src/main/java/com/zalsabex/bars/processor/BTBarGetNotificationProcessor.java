/*
 * Handles replies to command 11, the notification fetch. Each notification whose request id is not
 * already stored is split into its warning, reply, promotion and mention entries. Each entry is
 * saved as a DBBarNotification under that id. Kick and ban warnings also update the current user's
 * membership row and post "kick_or_ban". After saving, an AckNotificationRequest for the
 * response's id is started. GetNotificationRequest.inRequest is cleared in this class only on an
 * empty reply and on timeout.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.network.AckNotificationRequest;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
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
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.error.AckErrorCode;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.Logger;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BTBarGetNotificationProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {
        ResponseNotification response = WireHolder.wire.parseFrom(data, offset, size, ResponseNotification.class);
        if (response == null) {
            // undecodable reply (the codec logged it): nothing to store or ack
            return;
        }
        // An error reply is only logged. Nothing is stored, no ack request is sent, and inRequest
        // is left as it is.
        if (response.error != null && response.error.intValue() != 0) {
            Logger.error("Ack error=" + AckErrorCode.getGameErrorMessage(response.error) + ", code=" + response.error);
        } else if (response.notifications == null || response.notifications.size() == 0) {
            // On an empty reply the in-progress flag is cleared and no ack request is sent.
            GetNotificationRequest.inRequest = false;
        } else {
            List<DBBarNotification> updateList = new ArrayList<DBBarNotification>();
            // The stored request ids are read once before the loop, so the duplicate check
            // compares only against rows saved before this reply.
            Set<Long> requestIds = DatabaseManager.getInstance().getBarNotificationDao().getRequestIds();
            for (Notification noti : response.notifications) {
                // getValue gives the long key that is used both for the duplicate check and for
                // every row saved from this notification.
                long requestId = new RequestId(noti.requestid).getValue();
                if (requestIds.contains(requestId)) {
                    Logger.debug("Duplicate notification detected, requestId=" + requestId);
                    continue;
                }

                if (noti.warnings != null) {
                    for (WarningNotification warningNoti : noti.warnings) {
                        // Kick and ban warnings change membership state at once, but they are
                        // still saved as notifications like any other warning.
                        if (warningNoti.type == WarningType.Ban || warningNoti.type == WarningType.Kick) {
                            processBanOrKick(warningNoti);
                        }
                        updateList.add(new DBBarNotification(requestId, warningNoti));
                    }
                }
                if (noti.replys != null) {
                    for (ReplyNotification replyNoti : noti.replys) {
                        updateList.add(new DBBarNotification(requestId, replyNoti));
                    }
                }
                if (noti.promotions != null) {
                    for (PromotionNotification promotionNoti : noti.promotions) {
                        updateList.add(new DBBarNotification(requestId, promotionNoti));
                    }
                }
                if (noti.mentions != null) {
                    for (MentionNotification mentionNoti : noti.mentions) {
                        updateList.add(new DBBarNotification(requestId, mentionNoti));
                    }
                }
            }

            // Entries from all new notifications are written in one call, and the ack request is
            // started only after that call returns.
            DatabaseManager.getInstance().getBarNotificationDao().createOrUpdate(updateList);
            new AckNotificationRequest(new RequestId(response.requestid)).start();
        }
    }

    /**
     * Applies a kick or ban to the logged-in user's membership row for the warning's bar, creating
     * the row when none is stored. The type check repeats the caller's, so other warning types
     * leave the row untouched.
     */
    private void processBanOrKick(WarningNotification warningNoti) {
        if (warningNoti.type == WarningType.Kick || warningNoti.type == WarningType.Ban) {
            // The row is keyed by UserSession.userId rather than by any user id in the warning.
            int userId = UserSession.userId;
            DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(warningNoti.bar_id, userId);
            if (info == null) {
                info = new DBBarMemberInfo(warningNoti.bar_id, userId);
            }

            // status 2 = kicked, 3 = banned
            info.setStatus(warningNoti.type == WarningType.Kick ? 2 : 3);
            // If the extra info can't be parsed (the codec logs it and gives null), the status is
            // still saved without a recovery time.
            UpdateMemberExtraInfo extraProto = WireHolder.wire.parseFrom(warningNoti.protoinfo.toByteArray(), UpdateMemberExtraInfo.class);
            if (extraProto != null) {
                info.setRecoveryTime(extraProto.recoverytime);
            }

            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(info);
            // The event carries true for a kick and false for a ban, together with the bar id, and
            // it is posted after the row is saved.
            EventBus.getInstance().post("kick_or_ban", new KickOrBanEvent(warningNoti.type == WarningType.Kick, warningNoti.bar_id));
        }
    }

    @Override
    public int getCommand() {
        return 11;
    }

    @Override
    public void handleTimeout(byte[] protobuf, int offset) {
        // A timeout only clears the flag. Unlike the other processors here, it publishes no
        // network error event.
        GetNotificationRequest.inRequest = false;
    }
}
