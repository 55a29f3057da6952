/*
 * Handles password-change results from the network bus on the main thread. A success that matches
 * the page's pending request marks the password as enabled and closes the page. Known error codes
 * show their own toasts, and every other outcome shows a no-response toast.
 */
package com.zalsabex.ui.view.settings.account;

import Auth.S2C.ChangePasswordResult;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PasswordManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;

final class PasswordChangeResultListener extends MainThreadSubscriber {
	
	final PasswordChangeView page;

	PasswordChangeResultListener(PasswordChangeView page) {
		this.page = page;
	}

	@Override
	public final void onEvent(BusEvent event) {
        if (event != null) {
            ChangePasswordResult data = ((ChangePasswordResult) event.data);
            // The request id is rebuilt from the response bytes so that equals can compare it with
            // pendingRequest.
            RequestId tmp = new RequestId(data.RequestId.toByteArray());

            // Runs before any outcome is checked, so every non-null event stops the timeout and
            // hides the overlay, whether it matches or not.
            page.cancelPending();

            // Example: a reply with no error code but an id from an older request skips this
            // block, passes the check below, and ends with the no-response toast.
            if (data.ErrorCode == null && tmp.equals(page.pendingRequest)) {
            	ToastManager.getInstance().showToastWithLogRes(R.string.hud_password_change_success);
            	
            	PasswordManager.getInstance().setPasswordEnabled(true);
            	PasswordManager.getInstance()._setInt("pw_change_spot", 1);
            	
                page.finishActivity();
                return;
            }
            // Code 96 and code 3 each get their own toast; any other code falls through to the
            // generic toast below.
            if (data.ErrorCode != null) {
                if (data.ErrorCode.intValue() == 96) {
                	ToastManager.getInstance().showToastWithLogRes(R.string.alert_change_password_exceed_limit);
                    return;
                }
                if (data.ErrorCode.intValue() == 0x03) {
                	ToastManager.getInstance().showToastWithLogRes(R.string.alert_error_incorrect_password);
                    return;
                }
                data.ErrorCode.intValue();
            }
            ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
        }
    }

}
