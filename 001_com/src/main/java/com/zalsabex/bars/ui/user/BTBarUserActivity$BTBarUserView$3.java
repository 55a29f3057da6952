package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.PostEvent;
import com.veltenex.notification.bus.BusEvent;
import com.veltenex.notification.bus.EventSubscriber;
import com.veltenex.session.SessionInfo;

/**
 * Subscriber for "delete_post_received"; removes a post from the POST tab on the signed-in user's
 * own page.
 */
class BTBarUserActivity$BTBarUserView$3 extends EventSubscriber
{
    final BTBarUserActivity$BTBarUserView outer;

    BTBarUserActivity$BTBarUserView$3(BTBarUserActivity$BTBarUserView view)
    {
        super();
        this.outer = view;
    }

    @Override
    public void onEvent(BusEvent busEvent)
    {
        if (busEvent instanceof PostEvent && this.outer.userId == SessionInfo.userId)
        {
            PostEvent postDeleteEvent = (PostEvent) busEvent;
            if (postDeleteEvent.isSuccess())
            {
                // Reload comes after delete, so the redrawn list no longer holds the post.
                this.outer.host.delete(BTBarUserTabContent$Type.POST, postDeleteEvent.toObjectId());
                this.outer.tabView.reload();
            }
        }
    }
}
