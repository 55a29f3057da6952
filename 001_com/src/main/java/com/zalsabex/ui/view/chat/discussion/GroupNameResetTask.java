/*
 * Undoes a rename that got no server answer: it hides the wait overlay, puts originalName back
 * into the name field, shows a no-response toast, then empties originalName.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ViewHelper;

final class GroupNameResetTask implements Runnable {
	private final BTDiscussionConfigView configView;
	
	GroupNameResetTask(BTDiscussionConfigView param) {
		configView = param;
	}
	
	public final void run() {
		configView._hideOp();
		ViewHelper.setText2(configView, R.id.group_name, configView.originalName);
		ToastManager.getInstance().showToastRes(R.string.server_no_response);
		configView.originalName = "";
	}
}
