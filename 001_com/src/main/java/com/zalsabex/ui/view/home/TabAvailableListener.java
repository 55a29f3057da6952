/*
 * Subscriber that forwards network-available events to the tab view's onNetworkStateChanged hook;
 * configureActionBar also calls it directly with a null event.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class TabAvailableListener extends MainThreadSubscriber {
    final BTHomeTabView tabView;
    TabAvailableListener(BTHomeTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.tabView.onNetworkStateChanged();
    }
}
