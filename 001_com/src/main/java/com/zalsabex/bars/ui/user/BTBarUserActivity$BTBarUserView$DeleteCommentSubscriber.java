/*
 * Removes a deleted comment from the COMMENT tab content of the signed-in user's own view when a
 * successful network event carries its ObjectId as data, then reloads the tabs.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$DeleteCommentSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$DeleteCommentSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Only NetworkEvent instances are considered, and only when this view's user is the
        // signed-in user.
        if (busEvent instanceof NetworkEvent && this.userView.userId == SessionInfo.userId)
        {
            NetworkEvent networkEvent = (NetworkEvent) busEvent;
            // The id comes from the event's data, so a success whose data is not an ObjectId is
            // dropped.
            if (networkEvent.isSuccess() && busEvent.data instanceof ObjectId)
            {
                ObjectId oid = (ObjectId) busEvent.data;
                this.userView.host.delete(BTBarUserTabContent$Type.COMMENT, oid);
                this.userView.tabView.reload();
            }
        }
    }
}
