/*
 * Abstract base for home tab views that can optionally follow network state. When networkEnabled
 * is true, two bus subscribers are registered on install and removed on free. Both forward to the
 * empty onNetworkStateChanged hook, so subclasses override it and check connectivity themselves.
 */
package com.zalsabex.ui.view.home;

import android.content.Context;
import android.widget.LinearLayout;

import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.ui.base.BBBaseActivityView;
import com.veltenex.ui.control.BBActionBar;
import com.veltenex.util.AppLog;

public abstract class BTHomeTabView extends BBBaseActivityView {
    private MainThreadSubscriber unavailableListener = new TabUnavailableListener(this);
    private MainThreadSubscriber availableListener = new TabAvailableListener(this);
    /**
     * Should stay unchanged between onInstallBBNotification and onFreeBBNotification, since both
     * read it to decide whether to register or unregister.
     */
    protected boolean networkEnabled;

    protected BTHomeTabView(Context context, boolean networkEnabled) {
        super(context);
        this.networkEnabled = networkEnabled;
    }

    public void configureActionBar(BBActionBar actionBar) {
        actionBar.hideUpArrow();
        actionBar.clearAll();
        actionBar.resetTitleStyle();
        actionBar.setTitleViewOrientation(LinearLayout.HORIZONTAL);
        if (this.networkEnabled) {
            // Calls a subscriber directly with a null event so the hook runs once for the current
            // state before any bus event arrives.
            if (NetworkUtils.isConnected()) {
                availableListener.onEvent(null);
            } else {
                AppLog.info("show network error");
                unavailableListener.onEvent(null);
            }
        }
    }

    protected void onNetworkStateChanged() {

    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        if (this.networkEnabled) {
            this.register("core_on_network_available", availableListener, BusType.NETWORK_BUS);
            this.register("core_on_network_unavailable", unavailableListener, BusType.NETWORK_BUS);
        }
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        if (this.networkEnabled) {
            this.unregister("core_on_network_available", availableListener, BusType.NETWORK_BUS);
            this.unregister("core_on_network_unavailable", unavailableListener, BusType.NETWORK_BUS);
        }
    }
}
