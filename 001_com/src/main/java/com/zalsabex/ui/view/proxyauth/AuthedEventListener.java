/*
 * Main-thread subscriber for the "authed_event" bus event that opens the permission screen using
 * the activity's launch intent.
 */
package com.zalsabex.ui.view.proxyauth;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

final class AuthedEventListener extends MainThreadSubscriber
{

    final BTProxyAuthActivity activity;

    AuthedEventListener(BTProxyAuthActivity proxyAuthActivity)
    {
        super();
        activity = proxyAuthActivity;
    }

    public final void onEvent(BusEvent busEvent)
    {
        // Unsubscribes itself first, so one subscription opens the screen once.
        EventBus2.getInstance().unsubscribe("authed_event", activity.authedEventListener);
        activity.launchPermissionAuth(activity.getIntent());
    }
}
