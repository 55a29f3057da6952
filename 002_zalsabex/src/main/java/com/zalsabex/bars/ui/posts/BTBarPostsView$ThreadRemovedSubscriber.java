package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread deleted event
class BTBarPostsView$ThreadRemovedSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$ThreadRemovedSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        // Only a deletion of this thread counts.
        if (event instanceof IDEvent && ((IDEvent)event).mThreadId == this.postsView.mThreadInfo.getThreadId()) {
            // A visible view warns with code 17; a hidden one closes its activity.
            if (this.postsView.mShowView) {
                BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(this.postsView.getActivity(), 17, true);
                warningBox.show();
            } else {
                this.postsView.finishActivity();
            }
        }

    }
}
