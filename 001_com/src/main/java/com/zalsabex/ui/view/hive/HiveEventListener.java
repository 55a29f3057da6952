/*
 * Bus subscriber that refreshes the hive view's buzz badge on every event it receives; the event
 * itself is not read.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class HiveEventListener extends MainThreadSubscriber {
    final BTHiveView hiveView;
    HiveEventListener(BTHiveView view) {
        this.hiveView = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        hiveView.refreshBuzzBadge();
    }
}
