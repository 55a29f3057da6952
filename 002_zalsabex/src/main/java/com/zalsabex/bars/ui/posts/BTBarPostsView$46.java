package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// thread deleted event
class BTBarPostsView$46 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$46(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        // Only a deletion of this thread counts.
        if (event instanceof IDEvent && ((IDEvent)event).mThreadId == this.this$0.mThreadInfo.getThreadId()) {
            // A visible view warns with code 17; a hidden one closes its activity.
            if (this.this$0.mShowView) {
                BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(this.this$0.getActivity(), 17, true);
                warningBox.show();
            } else {
                this.this$0.finishActivity();
            }
        }

    }
}
