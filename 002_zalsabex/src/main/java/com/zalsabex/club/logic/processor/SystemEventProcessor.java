/*
 * Shared handling for an incoming club system event. It stores the event keyed by its message id,
 * fetches user info for the first user it names, refreshes the activity view, updates the badge
 * and fires the club notification hook. Finally it may show a bar notification. The class is
 * abstract but declares no abstract method, so subclasses reuse process and may override its two
 * protected steps.
 */
package com.zalsabex.club.logic.processor;

import android.app.Activity;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.ClubSysEvent;
import com.zalsabex.club.protocol.NotificationMessage;
import com.zalsabex.club.ui.home.BTClubHomeActivity;
import com.zalsabex.club.util.ClubNotification;
import com.zalsabex.club.util.DataMapper;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public abstract class SystemEventProcessor {

    public void process(ClubSysEvent sysEvent) {
        // Store system event.
        DBSystemEvent eventNew = new DBSystemEvent(sysEvent.MsgId);
        DataMapper.map(sysEvent, eventNew);
        // Saved before showNotification, so the notification is built from the stored event bean.
        DatabaseManager.getInstance().getClubSysEventDao().save(eventNew);
        requestUserInfo(sysEvent);

        // Refresh activity.
        EventBus2.getInstance().post("ACTIVITY_REFRESH", new BusEvent());

        // update badge
        ClubNotification.showBadge(sysEvent.HasNoti);

        BBUIDLNotificationManager.getInstance().onClubNotification().fire((Object) null);

        // Show in bar.
        showNotification(sysEvent, eventNew);
    }

    protected void requestUserInfo(ClubSysEvent sysEvent) {
        // Update user info.
        if (sysEvent.UserIds == null || sysEvent.UserIds.isEmpty()) {
            return;
        }
        // Only the first user id is checked.
        if (!UserInfoManager.getInstance().getUserInfo(sysEvent.UserIds.get(0)).isValidVersion()) {
            UserInfoManager.getInstance().requestUserInfo(sysEvent.UserIds.get(0), new Runnable() {
                @Override
                public void run() {
                    EventBus2.getInstance().post("ACTIVITY_REFRESH", new BusEvent());
                }
            });
        }
    }

    protected void showNotification(ClubSysEvent sysEvent, DBSystemEvent dbSystemEvent) {
        if (sysEvent.HasNoti) {
            Activity activity = LogoutManager.getInstance().getCurrentActivity();
            // The bar notification is suppressed while the club home screen is showing tab 1.
            if (activity instanceof BTClubHomeActivity &&
                    ((BTClubHomeActivity) activity).getCurrentTab() == 1) {
                return;
            }
            try {
                // Noti is re-encoded and parsed as a NotificationMessage. Any failure is logged
                // and the notification is skipped, and the stored event stays in place.
                NotificationMessage message = MessageParser.parser.parseFrom(sysEvent.Noti.toByteArray(), NotificationMessage.class);
                ClubNotification.showNotification(BTClubEvent.newEvent(dbSystemEvent), message);
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }
}
