/*
 * Fires the forward-complete event on the shared ChatEvents instance, with null as its data, each
 * time this runnable runs.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.core.event.ChatEvents;

final class ActivityCleanupRunnable implements Runnable {
    private final BTChatActivity activity;

    ActivityCleanupRunnable(BTChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChatEvents.getInstance().getForwardComplete().fire(null);
    }
}
