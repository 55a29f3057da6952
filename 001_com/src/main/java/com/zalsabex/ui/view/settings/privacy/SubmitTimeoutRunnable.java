/*
 * Runs when submitTimer fires before the last-seen result: hides the overlay and shows a logged
 * network error toast.
 */
package com.zalsabex.ui.view.settings.privacy;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class SubmitTimeoutRunnable implements Runnable {
	final BTSettingPrivacyView view;
	
	SubmitTimeoutRunnable(BTSettingPrivacyView v) {
		this.view = v;
	}

	@Override
	public final void run() {
		view._hideOp();
		ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
	}
}
