/*
 * Removes a thread from the THREAD tab content when a successful ThreadEvent arrives, then reloads
 * the tabs so the list drops it.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$DeleteThreadSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$DeleteThreadSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Only the signed-in user's own page follows these changes
        if (busEvent instanceof ThreadEvent && this.userView.userId == SessionInfo.userId)
        {
            // The instanceof check above guarantees that this cast succeeds.
            ThreadEvent threadEvent = (ThreadEvent) busEvent;
            // A failed deletion changes nothing. On success, the ObjectId from toObjectId is
            // removed before the reload.
            if (threadEvent.isSuccess())
            {
                this.userView.host.delete(BTBarUserTabContent$Type.THREAD, threadEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
