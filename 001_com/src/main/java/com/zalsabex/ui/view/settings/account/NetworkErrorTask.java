/*
 * Cancelable task whose start body hides the settings view's progress overlay and shows the
 * network-error toast when the task runs.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class NetworkErrorTask extends CancelableRunnable {
	
	final BTSettingAccountView view;

	NetworkErrorTask(BTSettingAccountView view) {
		this.view = view;
	}

	@Override
	protected final void start() {
		this.view._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
	}

}
