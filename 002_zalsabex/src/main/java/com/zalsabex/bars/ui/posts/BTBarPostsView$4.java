package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Toggle author only mode
 *
 */
class BTBarPostsView$4 extends EventSubscriber {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$4(BTBarPostsView view) {
        this.this$0 = view;
    }

    public void onEvent(BusEvent event) {
        // Each event flips the mode, so the current author-only flag picks the opposite action.
        if (this.this$0.mThreadInfo.isAuthorOnly()) {
            this.this$0.disableAuthorOnlyMode();
        } else {
            this.this$0.enableAuthorOnlyMode();
        }
    }
}
