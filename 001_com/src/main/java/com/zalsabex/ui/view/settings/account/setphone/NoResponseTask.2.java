package com.zalsabex.ui.view.settings.account.setphone;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * Runs when the set-phone request gets no reply: it hides the progress overlay on the view and
 * shows a server-no-response toast.
 */
final class NoResponseTask extends CancelableRunnable {
    // View reference
    final BTSetPhoneNumberView view;
    
    NoResponseTask(BTSetPhoneNumberView view) {
		super();
		this.view = view;
	}
    
	@Override
	protected final void start() {
		view._hideOp();
		ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
	}
	
};
