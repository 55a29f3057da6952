/*
 * Builds a local club notification for a level change without a server event. The main process
 * call saves a system event with code -1 and a formatted level-up comment, shows the badge and
 * fires the club notification. It then stores a matching chat row tagged club_update and hands it
 * to the chat proxy as an arrived message. The two overloads take the club id and level from a
 * ClubInfo or PoiClubInfo entry.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.club.R;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.protocol.PoiClubInfo;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.MessageIdGenerator;

import java.util.ArrayList;

public class ClubLevelUpEventProcessor {

    public static void process(int clubId, int newClubLevel) {

        final int opUserId = UserSession.getInstance().getUserId();

        // The generated id is reused as the chat row's message id, which ties the two rows
        // together.
        DBSystemEvent event = new DBSystemEvent(MessageIdGenerator.getInstance().nextId());

        event.setClubId     (clubId);
        event.setOpId       (opUserId);
        event.setUserIds    (new ArrayList<Integer>());
        event.setTimeStamp  (TimeUtil.now());
        event.setComment    (ResourceHelper.getFormattedString(R.string.label_club_notif_levelup,
                newClubLevel));
        event.setEnabled    (true);
        // Code -1 differs from the -2 that ClubOptChangedEventProcessor uses, so the two locally
        // built events stay distinct.
        event.setEventCode  (-1);
        
        DatabaseManager.getInstance().getClubSysEventDao().save(event);
        ClubNotification.showBadge(false);
        BBUIDLNotificationManager.getInstance().onClubNotification().fire((Object) null);

        {
            DBClubChatInfo chat = new DBClubChatInfo();
            chat.setClubid      (event.getClubId());
            chat.setCreateTime  (TimeUtil.nowSeconds());
            chat.setMsgid       (event.getMsgId());
            chat.setFromId      (0);
            chat.setMetatag     ("club_update");
            final String content = ResourceHelper.getFormattedString(
                R.string.label_club_event_levelup, newClubLevel);
            // Content and send content get the same bytes, encoded with the platform default
            // charset.
            chat.setContent     (content.getBytes());
            chat.setSendContent (content.getBytes());
            chat.setType        (0);
            
            
            chat.setState       (6);
            
            
            // The chat timestamp copies the event's, while createTime comes from a separate
            // TimeUtil.nowSeconds call.
            chat.setTimestamp   (event.getTimeStamp());
            chat.setSubMetaTag  ("");
            
            DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
            
           BBClubChatProxyManager.getInstance().onChatArrived(false, chat);
        }
    }

    public static void process(PoiClubInfo sysEvent) {
        process(sysEvent.Club.clubid,sysEvent.ClubLevel);
    }

    public static void process(ClubInfo sysEvent) {
        process(sysEvent.Club.clubid,sysEvent.ClubLevel);
    }

}
