package com.veltenex.notify.style.stacked;

import android.app.Notification;
import android.content.Context;

/**
 * Builds one notification that stands for several entries with the same id.
 */
public interface StackedNotificationBuilder {
    Notification build(Context context);
}
