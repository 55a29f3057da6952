/*
 * Handles BUZZ_TIME_INTERVAL_CHANGED events for the nearby tab, which are received only while the
 * tab is shown.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class NearbyTimeIntervalListener implements EventListener {

    final BTNearbyBuzzTabView tabView;

    NearbyTimeIntervalListener(BTNearbyBuzzTabView btNearbyBuzzTabView) {
        this.tabView = btNearbyBuzzTabView;
    }

    @Override
    public final void onEvent(BuzzEvent buzzEvent) {
        // When idle, it calls reduceRefreshCooldown and shows the indicator. When a refresh is
        // running, it calls retryLoad instead, so no event is dropped.
        if (!tabView.listView.isRefreshing()) {
            tabView.listController.reduceRefreshCooldown();
            tabView.listView.setRefreshing();
        }
        else {
        	tabView.listController.retryLoad();
        }
    }

}
