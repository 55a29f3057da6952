/*
 * Runnable that fires the unread-changed chat UI event with a null payload, notifying that event's
 * listeners.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.core.event.ChatUiEvents;

final class DataSyncRunnable implements Runnable {

    final BTSplashActivity activity;

    DataSyncRunnable(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatUiEvents.getInstance().getUnreadChanged().fire(null);
    }
}
