package com.zalsabex.bars.ui.user;

import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon$OnEventType;
import com.veltenex.notification.bus.network.ResponseEvent;
import com.veltenex.session.SessionInfo;

/**
 * Subscriber for "create_post_received". Unlike the others, it extends BTBarEventUISubscriber and
 * receives ResponseEvent through onNetworkEvent, not onEvent.
 */
class BTBarUserActivity$BTBarUserView$CreatePostSubscriber extends BTBarEventUISubscriber
{
    final BTBarUserActivity$BTBarUserView userView;

    BTBarUserActivity$BTBarUserView$CreatePostSubscriber(BTBarUserActivity$BTBarUserView view, BTBarSubscriberCommon$OnEventType type)
    {
        // FIRE_FOR_ALL_REQUEST_ID is passed in by the userView view, which sets how the base class
        // filters request ids.
        super(type);
        this.userView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent networkEvent)
    {
        // The event must be a PostEvent and the page must belong to the signed-in user; any other
        // event is ignored.
        if (networkEvent instanceof PostEvent  && this.userView.userId == SessionInfo.userId)
        {
            PostEvent postCreationEvent = (PostEvent) networkEvent;
            if (postCreationEvent.isSuccess())
            {
                this.userView.host.create(BTBarUserTabContent$Type.POST, postCreationEvent.toObjectId());
                this.userView.tabView.reload();
            }
        }
    }
}
