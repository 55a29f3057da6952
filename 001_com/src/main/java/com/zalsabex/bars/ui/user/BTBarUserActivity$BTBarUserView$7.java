package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

/**
 * Subscriber for "create_like"; adds the liked thread's id to the LIKE tab, using a ThreadEvent
 * rather than a dedicated like event.
 */
class BTBarUserActivity$BTBarUserView$7 extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView outer;

    BTBarUserActivity$BTBarUserView$7(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.outer = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (busEvent instanceof ThreadEvent && this.outer.userId == SessionInfo.userId)
        {
            final ThreadEvent threadEvent = (ThreadEvent) busEvent;
            if (threadEvent.isSuccess())
            {
                // Only successful events reach here; the tabs are redrawn after the host changes.
                this.outer.host.create(BTBarUserTabContent$Type.LIKE, threadEvent.toObjectId());
                this.outer.tabView.reload();
            }
        }
    }
}
