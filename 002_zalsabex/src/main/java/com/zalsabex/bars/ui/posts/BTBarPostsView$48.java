package com.zalsabex.bars.ui.posts;

import android.util.Pair;

import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread editor choice change event
class BTBarPostsView$48 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$48(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        if (event != null && event.data != null) {
            try {
                // The data must be a thread-id and boolean pair; any other type is logged and
                // ignored.
                Pair data = (Pair)event.data;
                long threadId = ((Long)data.first).longValue();
                boolean isEditorChoice = ((Boolean)data.second).booleanValue();
                if (this.this$0.mThreadInfo.getThreadId() == threadId) {
                    // Only the editor-choice flag changes; the other bits of the thread flag are
                    // kept.
                    int flag = DBBarThreadInfo.setEditorChoice(this.this$0.mThreadInfo.getFlag(), isEditorChoice);
                    this.this$0._displayOp("", false);
                    UpdateThreadFlagRequest request = new UpdateThreadFlagRequest(this.this$0.mThreadInfo.getBarId(), threadId, flag);
                    // Registering the id lets the flag subscriber match the response to this
                    // request.
                    this.this$0.mThreadFlagReceived.addRequestId(request.getId());
                    request.start();
                }
            } catch (ClassCastException e) {
                Logger.error(e);
            }
        }

    }
}
