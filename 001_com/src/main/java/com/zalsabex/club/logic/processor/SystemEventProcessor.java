/*
 * Base for handling a club system event pushed by the server. process saves the event locally
 * keyed by its MsgId, fetches missing user details, refreshes the activity list, updates the badge
 * and notification hook, and finally may show a system notification. requestUserInfo and
 * showNotification are protected so subclasses can change those steps.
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
import com.veltenex.helper.CollectionUtils;
import com.veltenex.util.Logger;
import com.veltenex.manager.ActivityTracker;
import com.veltenex.media.UserInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.MessageParser;

import java.io.IOException;

public abstract class SystemEventProcessor {
    public void process(ClubSysEvent event) {
        // Built fresh from MsgId rather than loaded, so a repeated MsgId has its stored row
        // replaced by this event's mapped fields when saved.
        DBSystemEvent systemEvent = new DBSystemEvent(event.MsgId);
        DataMapper.map(event, systemEvent);
        // Saved before ACTIVITY_REFRESH is posted so that listeners refreshing on that event can
        // already read this record.
        DatabaseManager.getInstance().getClubSysEventDao().save(systemEvent);
        requestUserInfo(event);
        EventBus2.getInstance().post("ACTIVITY_REFRESH", new BusEvent());
        ClubNotification.showBadge(event.HasNoti);
        BBUIDLNotificationManager.getInstance().onClubNotification().trigger(null);
        showNotification(event, systemEvent);
    }
    
    protected void requestUserInfo(ClubSysEvent event) {
        // Only the first user id is checked. If its cached info is not a valid version, it is
        // fetched and a second ACTIVITY_REFRESH is posted once the fetch completes. A null or
        // empty UserIds list skips the fetch.
        if (!CollectionUtils.isEmpty(event.UserIds) && !UserInfoManager.getInstance().getUserInfo(event.UserIds.get(0)).isValidVersion()) {
            UserInfoManager.getInstance().fetchUserInfo(event.UserIds.get(0), new Runnable() {
                @Override
                public void run() {
                    EventBus2.getInstance().post("ACTIVITY_REFRESH", new BusEvent());
                }
            });
        }
    }
    
    protected void showNotification(ClubSysEvent event, DBSystemEvent systemEvent) {
        if (event.HasNoti) {
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // no notification while the club activity tab is showing
            if (activity instanceof BTClubHomeActivity && ((BTClubHomeActivity)activity).getCurrentTab() == 1) {
                return;
            }
            try {            
                // Noti holds an embedded NotificationMessage. If parsing fails, the error is
                // logged and only this notification is skipped; the event stays saved.
                NotificationMessage noti = MessageParser.parser.parseFrom(event.Noti.toByteArray(), NotificationMessage.class);
                ClubNotification.showNotification(BTClubEvent.newEvent(systemEvent), noti);
            } catch (IOException e) {
                Logger.log(e);
            }
        }
    }
    
    
    
    
}
