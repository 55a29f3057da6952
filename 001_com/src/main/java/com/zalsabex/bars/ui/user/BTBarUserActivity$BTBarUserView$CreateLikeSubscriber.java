/*
 * Adds a liked item to the LIKE tab of the signed-in user's own view when a successful ThreadEvent
 * arrives, then reloads the tabs.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$CreateLikeSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$CreateLikeSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // A like arrives as a ThreadEvent. Any other type, or a view for another user, is ignored.
        if (busEvent instanceof ThreadEvent && this.userView.userId == SessionInfo.userId)
        {
            final ThreadEvent threadEvent = (ThreadEvent) busEvent;
            if (threadEvent.isSuccess())
            {
                // host.create runs before reload, so the reloaded tabs include the id from
                // toObjectId.
                this.userView.host.create(BTBarUserTabContent$Type.LIKE, threadEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
