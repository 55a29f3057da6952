/*
 * Runnable that asks the shared AppUpdateManager instance to check for an application update each
 * time it runs.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.autoupdate.AppUpdateManager;

final class AutoUpdateRunnable implements Runnable {

    final BTSplashActivity activity;

    AutoUpdateRunnable(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUpdateManager.getInstance().checkForUpdate();
    }
}
