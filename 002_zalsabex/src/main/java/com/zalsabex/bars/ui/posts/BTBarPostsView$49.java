package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread sticky change event
class BTBarPostsView$49 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$49(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        if (event != null && event.data != null) {
            try {
                // The data must be a thread-id and boolean pair; a bad type or a null part is
                // logged and ignored.
                Pair data = (Pair)event.data;
                long threadId = ((Long)data.first).longValue();
                boolean isSticky = ((Boolean)data.second).booleanValue();
                if (this.this$0.mThreadInfo.getThreadId() == threadId) {
                    int flag = BarUtils.setThreadSticky(this.this$0.mThreadInfo.getFlag(), isSticky);
                    // Sticky and full sticky exclude each other, so setting sticky clears full
                    // sticky.
                    if (isSticky) {
                        flag = BarUtils.setThreadFullSticky(flag, false);
                    }

                    this.this$0._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.this$0.mThreadInfo.getBarId(), threadId, flag);
                    // The id is kept so the response for this change can be told apart from other
                    // flag updates.
                    this.this$0.mStickyRequestId = request.getId();
                    this.this$0.mThreadFlagReceived.addRequestId(this.this$0.mStickyRequestId);
                    request.start();
                }
            } catch (ClassCastException  e) {
                Logger.error(e);
            } catch (NullPointerException e) {
                Logger.error(e);
            }
        }

    }
}
