/*
 * Rolls the config view back after a failed options change: it hides the wait overlay, restores
 * the saved options and redraws the notification spinner.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class NetworkErrorResetTask implements Runnable {
	private final BTDiscussionConfigView configView;
	
	NetworkErrorResetTask(BTDiscussionConfigView param) {
		configView = param;
	}
	
	public final void run() {
		configView._hideOp();
		configView.discussion.setOptions(configView.savedOptions);
		if (configView.notificationSpinner != null) {
			// The listener is detached while redrawing so the reset does not reach spinnerListener
			// as a new selection.
			configView.notificationSpinner.setOnItemSelectedListener(null);
	  	configView.updateNotificationSpinner();
			ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
			configView.notificationSpinner.setOnItemSelectedListener(configView.spinnerListener);
		}
	}
}
