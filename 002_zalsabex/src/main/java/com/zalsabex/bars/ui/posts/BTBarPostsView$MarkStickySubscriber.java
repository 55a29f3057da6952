/*
 * Handles a sticky toggle event whose data is a Pair of thread id and boolean. For the current
 * thread it sets the sticky bit in the flag word, calls _displayOp, and starts an
 * UpdateThreadFlagRequest. That request's id is stored in mStickyRequestId and registered with
 * mThreadFlagReceived. Payloads of the wrong type or with null parts are logged and ignored.
 */
package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread sticky change event
class BTBarPostsView$MarkStickySubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$MarkStickySubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        if (event != null && event.data != null) {
            try {
                Pair data = (Pair)event.data;
                long threadId = ((Long)data.first).longValue();
                boolean isSticky = ((Boolean)data.second).booleanValue();
                if (this.postsView.mThreadInfo.getThreadId() == threadId) {
                    int flag = BarUtils.setThreadSticky(this.postsView.mThreadInfo.getFlag(), isSticky);
                    // Mirror of the full-sticky handler: enabling sticky clears full sticky, so
                    // this path never leaves both bits set.
                    if (isSticky) {
                        flag = BarUtils.setThreadFullSticky(flag, false);
                    }

                    this.postsView._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.postsView.mThreadInfo.getBarId(), threadId, flag);
                    this.postsView.mStickyRequestId = request.getId();
                    this.postsView.mThreadFlagReceived.addRequestId(this.postsView.mStickyRequestId);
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
