package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.NotificationMessage;
import com.veltenex.manager.CounterStore;
import com.veltenex.notify.NotificationDispatcher;
import com.veltenex.notification.NotificationBuilder;
import com.veltenex.notification.NotificationPayload;
import com.veltenex.protocol.notify.NotificationTarget;

public class ClubNotification {
    public static final String CLUB_ACTIVITY = "CLUB_ACTIVITY";
    public static final String CLUB_ACTIVITY_PUSH = "CLUB_ACTIVITY_PUSH";

    private ClubNotification() {}

    /**
     * Pushed and in-app activity are counted under separate keys so each can be cleared
     * independently.
     */
    public static void showBadge(boolean isPushed) {
        if (isPushed) {
            CounterStore.getInstance().increment(CLUB_ACTIVITY_PUSH);
        } else {
            CounterStore.getInstance().increment(CLUB_ACTIVITY);
        }
    }

    public static void showNotification(BTClubEvent clubEvent, final NotificationMessage msg) {
        // The club id serves as both notification id and tag, so a newer notification for the same
        // club replaces the older one.
        NotificationPayload payload = NotificationBuilder.create().setNotificationId(clubEvent.getClubId()).setAutoCancel(false)
                .setOngoing(false).setPriority(10).setContent(clubEvent.getPushString(msg))
                .setTag(String.valueOf(clubEvent.getClubId())).setTarget(NotificationTarget.getDefault()).build();

        NotificationDispatcher.getInstance().dispatch(payload);
    }

    /**
     * Only runs when the in-app counter is positive; a pushed-only count is left untouched.
     */
    public static void clearAll() {
        if (hasUnseenNotifications()) {
            DatabaseManager.getInstance().getClubSysEventDao().markAllSeen();
            CounterStore.getInstance().clear(CLUB_ACTIVITY);
            CounterStore.getInstance().clear(CLUB_ACTIVITY_PUSH);
        }
    }

    public static boolean hasUnseenNotifications() {
        // Checks only CLUB_ACTIVITY; the push counter does not count as unseen here.
        return CounterStore.getInstance().getCount(CLUB_ACTIVITY) > 0;
    }
}
