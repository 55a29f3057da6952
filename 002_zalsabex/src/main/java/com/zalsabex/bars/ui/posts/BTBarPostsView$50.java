package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IdBooleanEvent;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread full sticky change event
class BTBarPostsView$50 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$50(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        if (event instanceof IdBooleanEvent) {
            IdBooleanEvent stickyEvent = (IdBooleanEvent)event;
            if (this.this$0.mThreadInfo.getThreadId() == stickyEvent.mId) {
                // Full sticky and sticky exclude each other, so setting full sticky clears sticky.
                int flag = BarUtils.setThreadFullSticky(this.this$0.mThreadInfo.getFlag(), stickyEvent.mIsTrue);
                if (stickyEvent.mIsTrue) {
                    flag = BarUtils.setThreadSticky(flag, false);
                }

                this.this$0._displayOp("", false);
                UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.this$0.mThreadInfo.getBarId(), this.this$0.mThreadInfo.getThreadId(), flag);
                // The id is kept so its response can be told apart from other flag updates.
                this.this$0.mFullStickyRequestId = request.getId();
                this.this$0.mThreadFlagReceived.addRequestId(this.this$0.mFullStickyRequestId);
                request.start();
            }
        }

    }
}
