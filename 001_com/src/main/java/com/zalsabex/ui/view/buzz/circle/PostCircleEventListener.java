/*
 * Main-thread subscriber that asks BTBuzzPostCircleView to schedule a refresh of its circle list
 * for any event it receives. It does not read the event's content.
 */
package com.zalsabex.ui.view.buzz.circle;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class PostCircleEventListener extends MainThreadSubscriber
{
    final BTBuzzPostCircleView view;
    
    PostCircleEventListener(final BTBuzzPostCircleView view) {
        super();
        this.view = view;
    }
    
    @Override
    public final void onEvent(final BusEvent busEvent) {
        this.view.scheduleCircleRefresh();
    }
}
