package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

/**
 * Subscriber for "delete_comment_received"; removes a comment from the COMMENT tab on the
 * signed-in user's own page.
 */
class BTBarUserActivity$BTBarUserView$6 extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView outer;

    BTBarUserActivity$BTBarUserView$6(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.outer = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (busEvent instanceof NetworkEvent && this.outer.userId == SessionInfo.userId)
        {
            NetworkEvent networkEvent = (NetworkEvent) busEvent;
            // As on create, the id must arrive as an ObjectId in data, or the event is ignored.
            if (networkEvent.isSuccess() && busEvent.data instanceof ObjectId)
            {
                ObjectId oid = (ObjectId) busEvent.data;
                this.outer.host.delete(BTBarUserTabContent$Type.COMMENT, oid);
                this.outer.tabView.reload();
            }
        }
    }
}
