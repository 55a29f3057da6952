package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// bar deleted event
class BTBarPostsView$45 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$45(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        // Only a deletion of this thread's bar counts.
        if (event instanceof IDEvent && ((IDEvent)event).mBarId == this.this$0.mThreadInfo.getBarId()) {
            // A visible view warns the user with code 16; a hidden one closes its activity at
            // once.
            if (this.this$0.mShowView) {
                BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(this.this$0.getActivity(), 16, true);
                warningBox.show();
            } else {
                this.this$0.finishActivity();
            }
        }

    }
}
