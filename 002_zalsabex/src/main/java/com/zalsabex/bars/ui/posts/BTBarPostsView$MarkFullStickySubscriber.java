/*
 * Handles a full-sticky toggle event for the current thread. It sets or clears the full-sticky bit
 * in the thread's flag word and sends an UpdateThreadFlagRequest with the result. The request id
 * is kept in mFullStickyRequestId and added to mThreadFlagReceived before the request starts.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IdBooleanEvent;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread full sticky change event
class BTBarPostsView$MarkFullStickySubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$MarkFullStickySubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        if (event instanceof IdBooleanEvent) {
            IdBooleanEvent stickyEvent = (IdBooleanEvent)event;
            if (this.postsView.mThreadInfo.getThreadId() == stickyEvent.mId) {
                int flag = BarUtils.setThreadFullSticky(this.postsView.mThreadInfo.getFlag(), stickyEvent.mIsTrue);
                // Full sticky and ordinary sticky are kept exclusive: turning full sticky on
                // clears sticky, while turning it off leaves sticky as it was.
                if (stickyEvent.mIsTrue) {
                    flag = BarUtils.setThreadSticky(flag, false);
                }

                this.postsView._displayOp("", false);
                UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.postsView.mThreadInfo.getBarId(), this.postsView.mThreadInfo.getThreadId(), flag);
                this.postsView.mFullStickyRequestId = request.getId();
                this.postsView.mThreadFlagReceived.addRequestId(this.postsView.mFullStickyRequestId);
                request.start();
            }
        }

    }
}
