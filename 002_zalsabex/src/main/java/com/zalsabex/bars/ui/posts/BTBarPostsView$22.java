package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.NetworkEvent2;

class BTBarPostsView$22 extends BTBarEventFreeSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$22(final BTBarPostsView this$0, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = this$0;
    }
    
    @Override
    public void onNetworkEvent(final NetworkEvent2 event) {
        // Last step of the load chain: on success the stored load type tells which list update to
        // run.
        if (!event.isSuccess()) {
            this.outer.onError(this.outer.mLoadTypeTemp);
            return;
        }
        this.outer.finishedRequestsUpdateUI(this.outer.mLoadTypeTemp);
    }
}
