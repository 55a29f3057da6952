/*
 * Result handler for the logout confirmation popup. On the path that continues, it may report the
 * sign-out, then finishes the settings activity and posts LogoutRunnable, so the logout runs in a
 * later main-thread turn after the finish request.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ReportScheduler;

final class LogoutConfirmCallback implements ConfirmBoxCallback {
    final LogoutClickListener logoutClickListener;

    LogoutConfirmCallback(LogoutClickListener listener) {
        this.logoutClickListener = listener;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean confirmed) {
        if (confirmed) { return; }

        // The report is sent only while bee_analytics_enabled is on, which defaults to on when
        // unset.
        if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            ReportScheduler.sendReport(logoutClickListener.settingView.getActivity(), "sign out remarks", "sign_out");
        }
        logoutClickListener.settingView.finishActivity();
        MainThread.getInstance().post(new LogoutRunnable(this));
    }

}
