/*
 * Main-thread bus subscriber that reacts to an authed event on either the splash or the quick
 * login screen. Each constructor sets one screen and leaves the other null, and onEvent picks its
 * branch by which one is set.
 */
package com.zalsabex.ui.view.boarding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

final class AuthedEventListener extends MainThreadSubscriber {

    final BTSplashActivity activity;
    final BTQuickLoginActivity quickLoginActivity;

    AuthedEventListener(BTSplashActivity activity) {
        this.activity = activity;
        this.quickLoginActivity = null;
    }

    // On the quick login screen an authed account restarts the screen.
    AuthedEventListener(BTQuickLoginActivity activity) {
        this.activity = null;
        this.quickLoginActivity = activity;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        if (quickLoginActivity != null) {
            BTQuickLoginActivity.restartOnAuthed(quickLoginActivity, null);
            return;
        }
        // The splash removes its stored listener from authed_event before routing, so a later
        // authed event does not route a second time.
        EventBus2.getInstance().unsubscribe("authed_event", activity.authedEventListener);
        activity.routeAfterLogin();
    }
}
