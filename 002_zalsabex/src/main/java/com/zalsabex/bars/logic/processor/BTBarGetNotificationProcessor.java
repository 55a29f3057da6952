/*
 * Stores incoming bar notifications and acknowledges them. Each notification in the reply is
 * skipped if its request id is already stored. Otherwise its warnings, replies, promotions and
 * mentions each become a DBBarNotification row tagged with that id, and ban or kick warnings also
 * update the current user's member record and post a "kick_or_ban" event. All rows are written in
 * one batch, then the reply's own request id is acknowledged and "get_notification_received" is
 * posted.
 */
package com.zalsabex.bars.logic.processor;

import com.squareup.wire.Wire;
import com.zalsabex.bars.logic.event.KickOrBanEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.AckNotificationRequest;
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
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BTBarGetNotificationProcessor
    extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException
    {
        final ResponseNotification response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseNotification.class);

        if (response.error != null && response.error != 0)
        {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }

        // An empty reply writes nothing, sends no acknowledgement and posts no event.
        if (response.notifications == null || response.notifications.size() == 0)
        {
            return;
        }

        final List<DBBarNotification> insertList = new ArrayList<DBBarNotification>();
        // The stored id set is read once before the loop, so ids are checked against what the
        // database held at that moment.
        final Set<Long> existRequestIds = DatabaseManager.getInstance().getBarNotificationDao().getRequestIds();

        long requestId = 0;
        for (Notification notification : response.notifications)
        {
            // requestId is overwritten for each notification and tags every row built from that
            // notification.
            requestId = new RequestId(notification.requestid).getValue();
            if (existRequestIds.contains(requestId))
            {
                // important: we don't process duplicate notification
                ErrorLogger.logWarning("Duplicate notification detected, requestId=" + requestId);
                continue;
            }
            if (notification.warnings != null)
            {
                for (WarningNotification warning : notification.warnings)
                {
                    // Save ban or kick status
                    if (warning.type == WarningType.Ban || warning.type == WarningType.Kick)
                    {
                        // Ban and kick warnings change member state right away, and the warning is
                        // still stored as a notification row below.
                        processBanOrKick(warning);
                    }
                    insertList.add(new DBBarNotification(requestId, warning));
                }
            }

            if (notification.replys != null)
            {
                for (ReplyNotification reply : notification.replys)
                {
                    insertList.add(new DBBarNotification(requestId, reply));
                }
            }

            if (notification.promotions != null)
            {
                for (PromotionNotification promotion : notification.promotions)
                {
                    insertList.add(new DBBarNotification(requestId, promotion));
                }
            }

            if (notification.mentions != null)
            {
                for (MentionNotification mention : notification.mentions)
                {
                    insertList.add(new DBBarNotification(requestId, mention));
                }
            }
        }
        // The batch write happens once, after the loop. It also runs when every notification was a
        // duplicate, in which case the list is empty.
        DatabaseManager.getInstance().getBarNotificationDao().createOrUpdate(insertList);

        RequestId mainRequestId = new RequestId(response.requestid);
        // The acknowledgement and the event use the reply's request id, not the per-notification
        // ids. They follow the database write, so listeners can read the new rows.
        new AckNotificationRequest(mainRequestId, null).start();
        EventBus.getInstance().post("get_notification_received", new NetworkEvent(mainRequestId));
    }

    /**
     * Marks the session user's membership in the warning's bar as kicked or banned, creating the
     * record if none exists. It then posts a KickOrBanEvent whose flag is true for a kick.
     */
    private void processBanOrKick(WarningNotification warning)
    {
        if (warning.type == WarningType.Kick || warning.type == WarningType.Ban)
        {
            int userId = UserSession.userId;
            DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(warning.bar_id, userId);
            if (memberInfo == null)
            {
                memberInfo = new DBBarMemberInfo(warning.bar_id, userId);
            }
            // 2 = kicked, 3 = banned
            memberInfo.setStatus(warning.type == WarningType.Kick ? 2 : 3);
            try
            {
                // The recovery time comes from the warning's embedded protobuf payload. If parsing
                // fails, the error is logged and the record is saved with its new status but
                // without a new recovery time.
                UpdateMemberExtraInfo memberExtraInfo = new Wire().parseFrom(warning.protoinfo.toByteArray(), UpdateMemberExtraInfo.class);
                memberInfo.setRecoveryTime(memberExtraInfo.recoverytime);
            }
            catch (IOException e)
            {
                ErrorLogger.logException(e);
            }

            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);
            EventBus.getInstance().post("kick_or_ban", new KickOrBanEvent(warning.type == WarningType.Kick, warning.bar_id));
        }
    }

    public int getCommand()
    {
        return 11;
    }
}
