package com.zalsabex.bars.ui.posts;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

/**
 * Toggle author only mode
 *
 */
class BTBarPostsView$AuthorOnlyToggleSubscriber extends EventSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$AuthorOnlyToggleSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        // Each event flips the mode, so the current author-only flag picks the opposite action.
        if (this.postsView.mThreadInfo.isAuthorOnly()) {
            this.postsView.disableAuthorOnlyMode();
        } else {
            this.postsView.enableAuthorOnlyMode();
        }
    }
}
