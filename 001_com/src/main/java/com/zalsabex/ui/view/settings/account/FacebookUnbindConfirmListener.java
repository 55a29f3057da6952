/*
 * Receives the answer from the unbind confirmation box. On the right-hand button it sends an
 * unbind request for bindingKey. If the send fails it shows a network-error toast; otherwise it
 * shows a wait overlay and arms the view's timeout task.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.util.ResourceHelper;

final class FacebookUnbindConfirmListener implements ConfirmBoxCallback {

    /**
     * Passed unchanged to unbindAccount when the request is sent.
     */
    String bindingKey;
    
	final BTLinkFacebookView view;

	FacebookUnbindConfirmListener(BTLinkFacebookView view) {
		this.view = view;
	}

	FacebookUnbindConfirmListener(BTLinkFacebookView view, byte marker) {
		this(view);
	}
	
	@Override
	public final void onBBPopupConfirmBoxButtonClicked(boolean isLeftBtnPressed) {
        // A left-button press does nothing.
        if (!isLeftBtnPressed) {
            RequestId requestId = new RequestId(65538L);
            boolean sent = AccountBindingManager.getInstance().unbindAccount(bindingKey, requestId);

            if (!sent) {
                ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
            } else {
            	this.view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
                
            	// The timeout task runs after 15000 ms unless a result handler cancels it first,
            	// as FacebookLinkResultHandler does.
            	MainThread.getInstance().postDelayed(this.view.timeoutTask, 15000);
            }
        }
		
    }

}
