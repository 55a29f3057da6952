package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.event.BusEventCallback;
import com.veltenex.util.ResourceHelper;

/**
 * While the quick login screen waits on the connection, a change of the connection shows the
 * connecting indicator.
 */
final class ConnectionListener implements BusEventCallback {
    final BTQuickLoginActivity activity;

    ConnectionListener(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object param) {
        BTQuickLoginActivity.showOp(activity, ResourceHelper.getString(R.string.label_connecting), false);
    }
}
