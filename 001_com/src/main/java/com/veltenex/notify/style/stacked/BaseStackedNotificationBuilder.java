package com.veltenex.notify.style.stacked;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.app.NotificationCompat;

import com.zalsabex.DrawableIds;
import com.zalsabex.StringResources;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationIntents;
import com.veltenex.util.ResourceHelper;

import java.util.List;

/**
 * A notification for several entries with one id: the latest entry's text, an inbox of all the
 * entries' texts (latest first), and their number. Subclasses change the title, icon and intent.
 */
public class BaseStackedNotificationBuilder implements StackedNotificationBuilder {
    /** The latest entry. */
    protected final NotificationData data;
    /** The earlier entries with data's id, oldest first, then data. */
    protected final List<NotificationData> summary;
    /** How many senders (distinct metadata) the entries have. */
    protected final int count;

    public BaseStackedNotificationBuilder(NotificationData latest, List<NotificationData> summary, int count) {
        this.data = latest;
        this.summary = summary;
        this.count = count;
    }

    @Override
    public Notification build(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        applyStyle(builder, context);
        NotificationCompat.InboxStyle inbox = new NotificationCompat.InboxStyle();
        for (int i = summary.size() - 1; i >= 0; i--) {
            inbox.addLine(getText(summary.get(i)));
        }
        inbox.setSummaryText(ResourceHelper.getString(StringResources.LANGUAGE_APP_NAME_DASHBOARD));
        builder.setStyle(inbox);
        Intent intent = createIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (!NotificationPrefs.getInstance().isDoNotDisturbActive()) {
            builder.setTicker(getText(data));
            builder.setPriority(Notification.PRIORITY_MAX);
            if (!data.isDismissed()) {
                if (NotificationPrefs.getInstance()._getBoolean("sound", true)) {
                    builder.setSound(NotificationIntents.getSoundUri(), AudioManager.STREAM_NOTIFICATION);
                }
                if (NotificationPrefs.getInstance()._getBoolean("vibration", true)) {
                    builder.setVibrate(NotificationIntents.getVibratePattern());
                }
            }
        }
        return builder.build();
    }

    /** The screen that the notification opens. */
    protected Intent createIntent() {
        return NotificationIntents.getDefaultIntent();
    }

    protected void applyStyle(NotificationCompat.Builder builder, Context context) {
        builder.setSmallIcon(DrawableIds.bee_gray)
                .setContentTitle(ResourceHelper.getString(StringResources.title_app_notification))
                .setContentText(getSummaryText())
                .setNumber(summary.size())
                .setAutoCancel(true);
    }

    /** The text shown for one entry. */
    protected String getText(NotificationData entry) {
        return entry.getMessage();
    }

    /** The latest entry's text, which the collapsed notification shows. */
    protected final String getSummaryText() {
        return getText(data);
    }
}
