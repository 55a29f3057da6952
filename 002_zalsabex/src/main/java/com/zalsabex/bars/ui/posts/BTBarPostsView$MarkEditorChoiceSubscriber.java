/*
 * Turns a bus event carrying a Pair of thread id and editor-choice boolean into a server update of
 * the thread's flag word. For the current thread it computes the new flag with
 * DBBarThreadInfo.setEditorChoice, calls _displayOp, registers the request id with
 * mThreadFlagReceived and starts an UpdateThreadFlagRequest.
 */
package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread editor choice change event
class BTBarPostsView$MarkEditorChoiceSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$MarkEditorChoiceSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        if (event != null && event.data != null) {
            try {
                // A payload whose parts are not a Long and a Boolean throws ClassCastException,
                // which is logged below and drops the event.
                Pair data = (Pair)event.data;
                long threadId = ((Long)data.first).longValue();
                boolean isEditorChoice = ((Boolean)data.second).booleanValue();
                if (this.postsView.mThreadInfo.getThreadId() == threadId) {
                    int flag = DBBarThreadInfo.setEditorChoice(this.postsView.mThreadInfo.getFlag(), isEditorChoice);
                    this.postsView._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.postsView.mThreadInfo.getBarId(), threadId, flag);
                    // The id is registered before start(), so it is already known when any reply
                    // arrives.
                    this.postsView.mThreadFlagReceived.addRequestId(request.getId());
                    request.start();
                }
            } catch (ClassCastException e) {
                Logger.error(e);
            }
        }

    }
}
