/*
 * Handles REFRESH_LIST for the nearby tab by choosing between a full refresh and a retry, then
 * showing the indicator.
 */
package com.zalsabex.ui.view.buzz.newbuzz.nearby;

import com.zalsabex.buzz.event.BuzzEvent;

final class NearbyBuzzRefreshListener implements com.zalsabex.buzz.event.EventListener {

    final BTNearbyBuzzTabView tabView;

    NearbyBuzzRefreshListener(BTNearbyBuzzTabView btNearbyBuzzTabView) {
        this.tabView = btNearbyBuzzTabView;
    }

    @Override
    public final void onEvent(BuzzEvent buzzEvent) {
        if (!tabView.listView.isRefreshing()) {
            // equals(-1) compares against a boxed Integer, so only an Integer -1 payload selects
            // refreshData. A null or any other value, including a Long -1, goes to retryLoad.
            if (buzzEvent.data != null && buzzEvent.data.equals(-1)) {
            	tabView.listController.refreshData();
            } else {
            	tabView.listController.retryLoad();
            }
            // This is skipped entirely when a refresh is already running.
            tabView.listView.setRefreshing();
        }
    }

}
