/*
 * Passes the list view's pull-to-refresh action to the controller's refresh, which returns early
 * once items are released.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.buzz.ui.ActionListener;

final class RefreshCallback implements ActionListener {

    final BuzzTimelineController timeline;

    RefreshCallback(BuzzTimelineController timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onAction() {
        timeline.refresh();
    }

}
