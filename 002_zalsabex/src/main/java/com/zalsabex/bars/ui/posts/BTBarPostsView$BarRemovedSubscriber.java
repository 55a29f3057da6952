/*
 * Reacts to a bar-deleted event naming this thread's bar: while mShowView is set it shows a
 * BTBarDeletedWarningBox, otherwise it finishes the activity directly.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

// bar deleted event
class BTBarPostsView$BarRemovedSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$BarRemovedSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        // Only mBarId is compared, so the event deletes the whole bar for this view regardless of
        // thread or post ids.
        if (event instanceof IDEvent && ((IDEvent)event).mBarId == this.postsView.mThreadInfo.getBarId()) {
            if (this.postsView.mShowView) {
                BTBarDeletedWarningBox warningBox = new BTBarDeletedWarningBox(this.postsView.getActivity(), 16, true);
                warningBox.show();
            } else {
                this.postsView.finishActivity();
            }
        }

    }
}
