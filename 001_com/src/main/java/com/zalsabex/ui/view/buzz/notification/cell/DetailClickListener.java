/*
 * Click handler for a tagged-post notification row that fires the navigate-to-item event with the
 * id captured at bind, which for that row type is the notification id itself.
 */
package com.zalsabex.ui.view.buzz.notification.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class DetailClickListener implements View.OnClickListener
{
    final DailyNotificationCell cell;
    final long notificationId;

    DetailClickListener(DailyNotificationCell _cell, long _notificationId)
    {
        cell = _cell;
        notificationId = _notificationId;
    }

    @Override
    public final void onClick(View v)
    {
        BuzzEvents.getInstance().navigationEvents.getNavigateToItem()
                .fire(Long.valueOf(notificationId));
    }
}
