package com.zalsabex.ui.view.boarding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

final class AuthedEventListener extends MainThreadSubscriber {

    final BTSplashActivity activity;

    AuthedEventListener(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        // Unsubscribes first, so a repeated authed event cannot route after login a second time.
        EventBus2.getInstance().unsubscribe("authed_event", activity.authedEventListener);
        activity.routeAfterLogin();
    }
}
