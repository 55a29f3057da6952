/*
 * Forwards network-unavailable events to the same onNetworkStateChanged hook as
 * TabAvailableListener, so the hook cannot tell the two apart by its arguments.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class TabUnavailableListener extends MainThreadSubscriber {
    final BTHomeTabView tabView;
    TabUnavailableListener(BTHomeTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.tabView.onNetworkStateChanged();
    }

}
