/*
 * Creates a local system event saying the system made a club invisible; the search processor calls
 * it when an owned club's opt turns to 0. It saves the event with code -2 and the current user as
 * operator, shows the badge and fires the club notification. Unlike the level-up variant, it
 * writes no chat row.
 */
package com.zalsabex.club.logic.processor.sysevent;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.club.R;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBSystemEvent;
import com.zalsabex.club.protocol.ClubInfo;
import com.zalsabex.club.util.ClubNotification;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.MessageIdGenerator;

import java.util.ArrayList;

public class ClubOptChangedEventProcessor {

    public static void process(int clubId) {

        final int opUserId = UserSession.getInstance().getUserId();

        DBSystemEvent event = new DBSystemEvent(MessageIdGenerator.getInstance().nextId());

        event.setClubId     (clubId);
        event.setOpId       (opUserId);
        event.setUserIds    (new ArrayList<Integer>());
        event.setTimeStamp  (TimeUtil.now());
        event.setComment    (ResourceHelper.getString(R.string.bt_club_invisible_by_system));
        event.setEnabled    (true);
        event.setEventCode  (-2);
        
        DatabaseManager.getInstance().getClubSysEventDao().save(event);
        ClubNotification.showBadge(false);
        BBUIDLNotificationManager.getInstance().onClubNotification().fire((Object) null);
    }

    /**
     * Overload for ClubInfo entries; it takes the id from the embedded club.
     */
    public static void process(ClubInfo sysEvent) {
        process(sysEvent.Club.clubid);
    }

}
