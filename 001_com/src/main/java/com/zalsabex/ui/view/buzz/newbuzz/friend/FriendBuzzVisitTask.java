/*
 * Runs after the delay posted by the friend tab's onTabShow.
 */
package com.zalsabex.ui.view.buzz.newbuzz.friend;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.util.ReportScheduler;

final class FriendBuzzVisitTask implements Runnable {

    final BTFriendBuzzTabView tabView;

    FriendBuzzVisitTask(BTFriendBuzzTabView view) {
        this.tabView = view;
    }

    @Override
    public final void run() {
        // Only a still-visible tab sends the "friend" visit report and dispatches REFRESH_LIST,
        // which its own refresh listener then handles.
        if (!tabView.hidden) {
            ReportScheduler.sendReport(tabView.getContext(), "friend", "buzz_visited");
            EventBus.getInstance().dispatch("REFRESH_LIST", new BuzzEvent());
        }
    }

}
