/*
 * Removes a post from the POST tab content of the signed-in user's own view on a successful
 * PostEvent, then reloads the tabs.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.PostEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$DeletePostSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$DeletePostSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Unlike the create-post subscriber, this is a plain EventSubscriber and is handled in
        // onEvent.
        if (busEvent instanceof PostEvent && this.userView.userId == SessionInfo.userId)
        {
            PostEvent postDeleteEvent = (PostEvent) busEvent;
            // A failed deletion leaves the tab content unchanged and skips the reload.
            if (postDeleteEvent.isSuccess())
            {
                this.userView.host.delete(BTBarUserTabContent$Type.POST, postDeleteEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
