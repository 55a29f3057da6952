package com.ixtefen.android.gpns.logic;

import android.content.Context;

/**
 * The push service's part while another application's push service holds the device's connection
 * (DeviceUtils.shouldStartNotificationLogic): the messages for this application reach it as that
 * service's broadcasts, so this service opens no connection of its own and only stays up to answer
 * its clients.
 */
public final class NotificationLogic {
    public NotificationLogic(Context context) {
    }

    /**
     * Opens nothing: the connection is the other service's.
     */
    public final void start() {
    }
}
