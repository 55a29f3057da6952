/*
 * Submits the new password from the page's two fields. After throttling and validation it draws a
 * fresh request id and sends a change request carrying a hash of the new password. When the send
 * succeeds, it shows a blank progress overlay while the page's timeout task waits for the result
 * listener.
 */
package com.zalsabex.ui.view.settings.account;

import android.text.TextUtils;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.PasswordManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;
import com.veltenex.model.RequestIdFactory;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.util.HashUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.InputMethodUtil;

final class PasswordSubmitClickListener implements View.OnClickListener {
	
	final PasswordChangeView page;

	PasswordSubmitClickListener(PasswordChangeView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {

        // Taps within 3000 ms of the last accepted one are dropped before any state changes.
        if (TimeUtils.getCurrentMillis() - this.page.lastClickTime < 3000) {
            return;
        }
        this.page.lastClickTime = TimeUtils.getCurrentMillis();

        if (InputMethodUtil.isInputMethodActive()) {
            InputMethodUtil.hideSoftInput(page.passwordField);
        }

		// Both fields are nulled in the page's onDestroy, so a tap arriving after that returns
		// here.
		if (page.confirmField == null || page.passwordField == null)
			return;

		String newPassStr = page.passwordField.getText().toString();
		String confirmPassStr = page.confirmField.getText().toString();
		// The match check comes before the validity check, so two different invalid entries show
		// the mismatch popup rather than the length toast.
		if (!newPassStr.equals(confirmPassStr)) {
			new ConfirmPopup(page.getActivity(), ResourceHelper.getString(R.string.hud_error_password_not_match),
					R.string.bt_ok).showAtCenter(page);
		} else if (!PasswordManager.isValidPassword(newPassStr)) {
			ToastManager.getInstance().showToastWithLogRes(R.string.alert_error_password_length_short);
		} else {
            
        	// The factory is reset before the id is drawn, and the id is stored on the page so the
        	// result listener can match replies against it.
        	RequestIdFactory.reset();
            page.pendingRequest = RequestIdFactory.next();
	        PasswordManager pass = page.passwordManager;
	        RequestId requestId = page.pendingRequest;

	        boolean sent = false;
	        if (!(TextUtils.isEmpty(newPassStr) && TextUtils.isEmpty(null))) {
	        	 byte[] oldMDSha256 = new byte[0];
	        	 byte[] newMDSha256 = new byte[0];
	    		 if(!TextUtils.isEmpty(newPassStr)) {
	    		     // The new password is hashed with MD5 and then SHA-256, each result turned
	    		     // into bytes; the old-password hash stays an empty array.
	    		     newMDSha256 = HashUtil.sha256(HashUtil.md5(newPassStr).getBytes()).getBytes();
	    		 }
	    		 if(!TextUtils.isEmpty(null)) {
	    		     oldMDSha256 = HashUtil.sha256(HashUtil.md5((String) null).getBytes()).getBytes();
	    		 }
	    		 sent =RequestSender.getInstance().changePassword(oldMDSha256,newMDSha256,requestId);
	        }
            // A false result, including an empty new password that skips sending, leads to the
            // network-error toast.
            if (!sent) {
                ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
            } else {
            	this.page._displayOp("",false);
	            
            	// The timeout length comes from TimeUtils for the page's activity; the result
            	// listener cancels the task when a reply arrives.
            	MainThread.getInstance().postDelayed(page.timeoutTask, TimeUtils.getRequestTimeout(page.getActivity()));

            }
		}
	}

}
