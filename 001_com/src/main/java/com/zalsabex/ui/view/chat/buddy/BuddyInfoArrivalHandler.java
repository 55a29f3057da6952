package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.data.ValueHolder;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

/**
 * Buddy info for any id schedules a reload. The id is only logged.
 */
final class BuddyInfoArrivalHandler extends MainThreadSubscriber {
    final BuddyChatViewHost chat;

    BuddyInfoArrivalHandler(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent event) {
        if (event != null) {
            // This cast and unboxing throw if the event data is not a ValueHolder holding an
            // Integer.
            AppLog.debug("onBuddyInfoArrival %d", ((Integer) ((ValueHolder) event.data).getValue()).intValue());
            this.chat.scheduleReload();
        }
    }
}
