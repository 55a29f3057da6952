/*
 * On a successful ThreadEvent for the signed-in user's own view, adds the thread's ObjectId to the
 * THREAD tab content and reloads the tabs.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$CreateThreadSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$CreateThreadSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Other event types and other users' views are ignored.
        if (busEvent instanceof ThreadEvent && this.userView.userId == SessionInfo.userId)
        {
            final ThreadEvent threadEvent = (ThreadEvent) busEvent;
            if (threadEvent.isSuccess())
            {
                // Failed events skip this step. Create comes before reload so that the reload
                // shows the new thread.
                this.userView.host.create(BTBarUserTabContent$Type.THREAD, threadEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
