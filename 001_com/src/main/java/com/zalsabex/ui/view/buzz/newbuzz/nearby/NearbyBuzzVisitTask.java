/*
 * Runs after the 700 ms delay posted by the nearby tab's onTabShow.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.util.ReportScheduler;

final class NearbyBuzzVisitTask implements Runnable {

    final BTNearbyBuzzTabView tabView;

    NearbyBuzzVisitTask(BTNearbyBuzzTabView nearbyBuzzTabView) {
        this.tabView = nearbyBuzzTabView;
    }

    @Override
    public final void run() {
        // Only a still-visible tab sends the "nearby" visit report and dispatches a REFRESH_LIST
        // event with no data, which its refresh listener routes to retryLoad.
        if (!tabView.hidden) {
            ReportScheduler.sendReport(tabView.getContext(), "nearby", "buzz_visited");
            EventBus.getInstance().dispatch("REFRESH_LIST", new BuzzEvent());
        }
    }

}
