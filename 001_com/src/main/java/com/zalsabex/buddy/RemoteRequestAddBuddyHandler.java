/*
 * Handles an incoming buddy request from another user. When the sender is already a buddy and
 * sendAddBuddyDecline succeeds, the invitation is accepted at once, a confirmation chat message
 * may be shown, and the handler returns. Otherwise, the request text (or a default text when it is
 * empty) goes into the non-buddy chat, and the request is stored with its source and distance. The
 * request unread count rises, and a notification is shown when online; if the sender's profile has
 * no version yet, the notification waits for it through RemoteRequestAddBuddyTask.
 * showNewFriendNotification may also raise the spam-invitation popup for some sources.
 */
package com.zalsabex.buddy;

import Auth.Buddy.S2C.RemoteRequestAddBuddy;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalRequestAddBuddyInfo;

import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.app.mm.R;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.MessageParser;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NonBuddyChatManager;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.SessionState;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.protocol.AbstractPacketHandler;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;

public final class RemoteRequestAddBuddyHandler extends AbstractPacketHandler
{
    @Override
    protected void handlePacket(final byte[] data, final int length)
    {
        final RemoteRequestAddBuddy params = MessageParser.wire.parseFrom(
                data, 0, length, RemoteRequestAddBuddy.class);
        AppLog.debug("Buddy RemoteRequestAddBuddy ok:%d %d", params.FromId, params.Type);

        final int userId = params.FromId.intValue();
        final String message = params.Message;
        
        // SubType takes priority over Type. Sources 2, 6 and 11 with Info present carry a
        // LocalRequestAddBuddyInfo whose distance in meters is divided by 1000, so 2500 becomes
        // 2.5; all other cases keep -1.
        int source = params.SubType != null ? params.SubType.intValue() : params.Type.intValue();
        float distance = -1.0f;
        if((source == 2
        		|| source == 6
        		|| source == 11) 
        		&& params.Info!=null){
        	LocalRequestAddBuddyInfo extraBuddy = MessageParser.wire.parseFrom(params.Info.toByteArray(), LocalRequestAddBuddyInfo.class);
			int meters = extraBuddy.distance.intValue();
			distance = meters / 1000.0f;
        }
        else{
        	distance = -1;
        }
        
        final String requestMessage;
        
        // If sendAddBuddyDecline returns false, the code falls through and treats the sender like
        // any non-buddy requester.
        if (BuddyCache.getInstance().isBuddy(userId))
        {
            // auto confirm this invitation
        	if (RequestSender.getInstance().sendAddBuddyDecline(userId))
        	{
	            final BuddyManager buddyManager = BuddyManager.getInstance();
				boolean processed = buddyManager.acceptInvitation(userId, true, source, null);
				// The message is shown only when acceptInvitation returns true; either way the
				// handler returns without storing a request or notifying.
				if(processed)
				{
				    requestMessage = String.format(
				    		ResourceHelper.getString(R.string.s_you_add_new_buddy),
				    		UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());
				    ChatMessageManager.getInstance().receiveTextMessage(userId, requestMessage, LocalChatUpdateMsgInfo.DEFAULT_GENERATETIME.intValue(), false);
				}
	            return;
        	}
        }

        BuddyManager.getInstance();
        if (TextUtils.isEmpty(message))
        {
            NonBuddyChatManager.getInstance().sendMessageFromUser(userId, ResourceHelper.getString(com.zalsabex.StringResources.text_I_send_friend_request_default));
        }
        else
        {
            NonBuddyChatManager.getInstance().sendMessageFromUser(userId, message);
        }

        // The unread count is raised only when insertRequest returns false, so a true result adds
        // no further count for this user.
        final boolean foundExistingRequest = UserDatabase.getInstance().accountOps
                .insertRequest(userId, message, source, distance);
        UserInfoManager.getInstance().requestUserInfo(userId, (Runnable) null);

        if (!foundExistingRequest)
        {
            UnreadManager.getInstance().incrementCount(UnreadManager.buddyReqKey + userId);
        }

        final Intent intent = new Intent(AppInitializer.getApplication(),AppInitializer.getCrashActivity());
        intent.putExtra("_nav", 2);

        // No notification is attempted while the session is offline. If the sender's profile
        // version is unset, the notification waits until requestUserInfo runs the callback task.
        if (!SessionState.getInstance().isOffline())
        {
            if (!UserInfoManager.getInstance().isVersionUnset(userId))
            {
                showNewFriendNotification(UserInfoManager.getInstance().getUserInfo(userId));
            }
            else
            {
                UserInfoManager.getInstance().requestUserInfo(userId, new RemoteRequestAddBuddyTask(this, userId));
            }
        }

        RequestSender.getInstance().sendAddBuddyDecline(userId);

        // Listeners on "remote_invitation_received" receive the sender id in event.data.
        final BusEvent event = new BusEvent();
        event.data = userId;
        EventBus2.getInstance().post("remote_invitation_received", event);
    }

    /**
     * Called directly from the packet path, or later from RemoteRequestAddBuddyTask once the
     * profile is requested. It does nothing when new-friend notifications are turned off.
     */
    void showNewFriendNotification(final BBUserInfo userInfo)
    {
        if (NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true))
        {
            // the spam reminder must not be dismissed forever nor within the last two days
            boolean canSendNotification = MyUserInfoManager.getInstance().getGender2() == 1
                    && NotificationPrefs.getInstance()._getBoolean("new_friend_notification", true)
                    && !NotificationPrefs.getInstance()._getBoolean("spam_reminder_dismiss_forever", false)
                    && NotificationPrefs.getInstance()._getInt("spam_reminder_dismiss_time", 0) < TimeUtils.getCurrentSeconds() - 172800
                    && !AppStateManager.getInstance().isFreshBackground()
                    && (NotificationPrefs.getInstance()._getBoolean("sound", true) || NotificationPrefs.getInstance()._getBoolean("vibration", true));

            // The popup needs every condition above to hold, where 172800 seconds is two days. For
            // example, with a dismiss time of 1000 and a current time of 200000, 200000 - 172800 =
            // 27200 exceeds 1000, so that check passes. After that, the sender's extra-buddy
            // source must be 8, 2 or 12, and the request limiter must report rate limiting.
            if (canSendNotification)
            {
                final Integer userId = userInfo.getUserId();

                final BBExtraBuddyInfo buddyInfo = BuddyManager.getInstance().getExtraBuddyInfo(userId.intValue());

                canSendNotification = (buddyInfo.getSource() == 8
                        || buddyInfo.getSource() == 2
                        || buddyInfo.getSource() == 12)
                        && BuddyRequestLimiter.getInstance().isRateLimited();
            }
        
            if (canSendNotification)
            {
                // The reminder is recorded with false before the popup is queued on the main
                // thread, where Android views must be built.
                NotificationPrefs.getInstance().dismissSpamReminder(false);
                MainThread.getInstance().post(new SpamInvitationPopupTask(this));
            }

            // Counts every session under the buddy request prefix. A count of 2 gives the generic
            // multiple-requests text, 0 or 1 names the sender, and more than 2 posts no
            // notification at all.
            final int unreadCount = UnreadManager.getInstance()
                    .getCountByPrefix(UnreadManager.buddyReqKey);

            final String notificationMessage;
            if (unreadCount <= 2)
            {
                if (unreadCount > 1)
                {
                    notificationMessage = ResourceHelper.getString(R.string.text_field_multiple_requests_notification);
                }
                else
                {
                    final String formateStr = ResourceHelper.getFormattedString(R.string.s_text_want_to_add_you_as_friend,
                            userInfo.getDisplayName());
                    notificationMessage = formateStr;
                }

                final NotificationHelper notification = NotificationHelper.getInstance();
                final int userId = userInfo.getUserId();
                final Intent intent = new Intent(AppInitializer.getApplication(),
                        AppInitializer.getCrashActivity());
                intent.putExtra("_nav", 2);
                // The notification uses fixed id and type 6, is stacked, carries the sender id as
                // metadata, and opens the activity from AppInitializer.getCrashActivity with _nav
                // set to 2.
                notification.setListener(NotificationDataBuilder.create()
                        .setId(6)
                        .setType(6)
                        .setMessage(notificationMessage)
                        .setIntent(intent).setStacked(true)
                        .setMetadata(String.valueOf(userId))
                        .build());
            }
        }
    }

    @Override
    protected void onMessage(final String requestId)
    {
        AppLog.error("remote request add buddy failed request_id = %s", requestId);
    }

    @Override
    public int getId2()
    {
        return 114;
    }

    @Override
    public int getId()
    {
        return getId2();
    }
}
