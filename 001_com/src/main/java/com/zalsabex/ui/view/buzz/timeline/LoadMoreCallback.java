/*
 * Passes the list view's load-more gesture to the controller's loadMore, which returns early once
 * items are released.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.buzz.ui.ActionCallback;

final class LoadMoreCallback implements ActionCallback {

    final BuzzTimelineController timeline;

    LoadMoreCallback(BuzzTimelineController timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void execute() {
        timeline.loadMore();
    }

}
