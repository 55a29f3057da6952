/*
 * Keeps club activity unread counts and posts club notifications through the shared unread and
 * notification helpers. Counts are kept under two keys, one for pushed events and one for in-app
 * events. clearAll resets both keys and marks all stored events as seen in the club event DAO.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubEvent;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.NotificationMessage;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.NotificationHelper;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.notify.NotificationIntents;

public class ClubNotification {
    public static final String CLUB_ACTIVITY = "CLUB_ACTIVITY";
    public static final String CLUB_ACTIVITY_PUSH = "CLUB_ACTIVITY_PUSH";

    private ClubNotification() {}

    public static void showBadge(boolean isPushed) {
        if (isPushed) {
            UnreadManager.getInstance().incrementCount(CLUB_ACTIVITY_PUSH);
        } else {
            UnreadManager.getInstance().incrementCount(CLUB_ACTIVITY);
        }
    }

    /**
     * Builds a payload that is neither stacked nor dismissed and is keyed by the club id, with
     * text from the event's push string and an intent to the club home screen. It then hands the
     * payload to NotificationHelper.
     */
    public static void showNotification(BTClubEvent clubEvent, final NotificationMessage msg) {
        NotificationData payload = NotificationDataBuilder.create().setId(clubEvent.getClubId()).setDismissed(false)
                .setStacked(false).setType(10).setMessage(clubEvent.getPushString(msg))
                .setMetadata(String.valueOf(clubEvent.getClubId())).setIntent(NotificationIntents.getClubHomeIntent()).build();

        NotificationHelper.getInstance().setListener(payload);
    }

    /**
     * When hasUnseenNotifications reports zero, the DAO write and both clears are skipped.
     */
    public static void clearAll() {
        if (hasUnseenNotifications()) {
            DatabaseManager.getInstance().getClubSysEventDao().markAllSeen();
            UnreadManager.getInstance().clear(CLUB_ACTIVITY);
            UnreadManager.getInstance().clear(CLUB_ACTIVITY_PUSH);
        }
    }

    /**
     * Reads only the CLUB_ACTIVITY counter; the pushed counter plays no part in this check.
     */
    public static boolean hasUnseenNotifications() {
        return UnreadManager.getInstance().getCountBySession(CLUB_ACTIVITY) > 0;
    }
}
