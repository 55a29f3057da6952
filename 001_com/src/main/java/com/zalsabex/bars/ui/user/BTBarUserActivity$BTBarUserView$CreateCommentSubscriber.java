/*
 * Applies a successful comment-creation network event to the user view. When the view belongs to
 * the signed-in user and the event's data is an ObjectId, that id is added to the COMMENT tab
 * content and the tabs are reloaded.
 */
package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

class BTBarUserActivity$BTBarUserView$CreateCommentSubscriber extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$CreateCommentSubscriber(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.userView = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        // Events of any other type, or events reaching another user's view, are ignored.
        if (busEvent instanceof NetworkEvent && this.userView.userId == SessionInfo.userId)
        {
            NetworkEvent networkEvent = (NetworkEvent) busEvent;
            // A failed event, or one whose data is not an ObjectId, changes nothing. The id is
            // read from the event's data field rather than from the event itself.
            if (networkEvent.isSuccess() && busEvent.data instanceof ObjectId)
            {
                ObjectId oid = (ObjectId) busEvent.data;
                this.userView.host.create(BTBarUserTabContent$Type.COMMENT, oid);
                this.userView.tabView.reload();
            }
        }
    }
}
