/*
 * Runs the logout on the main thread, records that a user has logged in before, and then clears
 * services, in that order.
 */
package com.zalsabex.ui.view.settings;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.veltenex.media.LogoutController;

final class LogoutRunnable implements Runnable {
    final LogoutConfirmCallback confirmCallback;

	LogoutRunnable(LogoutConfirmCallback callback) {
		this.confirmCallback = callback;
	}

	@Override
	public final void run() {
		LogoutController.getInstance().logout();
		AppUpdateManager.getInstance()._setBoolean("any_user_logged_in_before", true);
		LogoutController.clearServices();
	}
}
