/*
 * Bus subscriber, built on MainThreadSubscriber, that answers any event by asking BTLookAroundView
 * to refresh if online, without inspecting the event.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class LookAroundEventHandler extends MainThreadSubscriber
{
    final BTLookAroundView lookAroundView;
    LookAroundEventHandler(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void onEvent(BusEvent event)
    {
        lookAroundView.refreshIfOnline();
    }
}
