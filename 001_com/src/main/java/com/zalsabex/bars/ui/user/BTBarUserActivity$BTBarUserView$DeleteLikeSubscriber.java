/*
 * Removes an item from the LIKE tab content when a successful ThreadEvent arrives for the
 * signed-in user's own view, then reloads the tabs.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$DeleteLikeSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$DeleteLikeSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Deleted likes arrive as ThreadEvent, the same event type the thread subscribers handle.
        if (busEvent instanceof ThreadEvent && this.userView.userId == SessionInfo.userId)
        {
            ThreadEvent threadEvent = (ThreadEvent) busEvent;
            if (threadEvent.isSuccess())
            {
                // The id comes from toObjectId. Delete runs before reload so that the removal is
                // shown.
                this.userView.host.delete(BTBarUserTabContent$Type.LIKE, threadEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
