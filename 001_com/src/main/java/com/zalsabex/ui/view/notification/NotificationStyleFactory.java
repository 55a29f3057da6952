/*
 * Chooses a notification builder class by notification type. For a stacked group it counts the
 * distinct metadata values across the summary. Only when every entry shares one value does the top
 * entry's type pick a specialised stacked builder; otherwise the generic stacked builder is used.
 * Single notifications map their type straight to a builder.
 */
package com.zalsabex.ui.view.notification;

import com.zalsabex.ui.view.notification.style.ClubDetailStyle;
import com.zalsabex.ui.view.notification.style.ClubIconStyle;
import com.veltenex.notify.NotificationBuilderFactory;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.style.builder.BaseNotificationBuilder;
import com.veltenex.notify.style.builder.ChatNotificationBuilder;
import com.veltenex.notify.style.builder.UpdateNotificationBuilder;
import com.veltenex.notify.style.builder.UserNotificationBuilder;
import com.veltenex.notify.style.stacked.BaseStackedNotificationBuilder;
import com.veltenex.notify.style.stacked.ChatStackedNotificationBuilder;
import com.veltenex.notify.style.stacked.UserStackedNotificationBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class NotificationStyleFactory implements NotificationBuilderFactory {

    @Override
    public final BaseStackedNotificationBuilder buildStackedNotification(final NotificationData top, final List<NotificationData> summary) {
        // The set holds distinct metadata values, and its size is passed to every stacked builder
        // as the count. An empty summary gives size 0 and the generic builder.
        Set<String> m = new HashSet<String>();

        for (final NotificationData data : summary) {
            m.add(data.getMetadata());
        }

        boolean oneSingleUser = m.size() == 1;
        if (oneSingleUser) {
            switch (top.getType()) {
            case 0:
                return new UserStackedNotificationBuilder(top, summary, m.size());
            case 1:
                return new ChatStackedNotificationBuilder(top, summary, m.size());
            // Type 10 uses the club style, which parses the metadata as a club id.
            case 10:
                return new ClubDetailStyle(top, summary, m.size());
            default:
                return new BaseStackedNotificationBuilder(top, summary, m.size());
            }
        } else {
            return new BaseStackedNotificationBuilder(top, summary, m.size());
        }
    }

    @Override
    public final BaseNotificationBuilder buildNotification(final NotificationData data) {
        switch (data.getType()) {
            case 0:
            // Type 6 shares the user builder with type 0; type 11 gets the update builder and
            // unknown types the base builder.
            case 6:
                return new UserNotificationBuilder(data);
            case 1:
                return new ChatNotificationBuilder(data);
            case 10:
                return new ClubIconStyle(data);
            case 11:
                return new UpdateNotificationBuilder(data);
            default:
                return new BaseNotificationBuilder(data);
        }
    }
}
