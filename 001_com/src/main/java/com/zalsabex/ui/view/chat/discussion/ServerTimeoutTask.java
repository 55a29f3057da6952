/*
 * Fires when an option change gets no server reply: it shows a no-response toast, hides the wait
 * overlay and clears optionTimeout and optionPending on the config view.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class ServerTimeoutTask implements Runnable {
	private final BTDiscussionConfigView configView;
	
	ServerTimeoutTask(BTDiscussionConfigView param) {
		configView = param;
	}
	
	@Override
	public final void run() {
		ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
		configView._hideOp();
		configView.optionTimeout = null;
		configView.optionPending = false;
	}
}
