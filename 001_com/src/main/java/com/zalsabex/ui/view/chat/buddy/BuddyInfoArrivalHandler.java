package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.chat3.UserInfoRequest;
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
            // This cast and unboxing throw if the event data is not a UserInfoRequest whose result is
            // an Integer.
            AppLog.debug("onBuddyInfoArrival %d", ((Integer) ((UserInfoRequest) event.data).getResult()).intValue());
            this.chat.scheduleReload();
        }
    }
}
