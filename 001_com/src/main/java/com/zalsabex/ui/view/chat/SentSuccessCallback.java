/*
 * Handler for the sent-successfully popup. Either button sets an OK result with ShareResult 1 and
 * finishes the chat activity. StayInApp is true for the right-hand button and false for the left.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class SentSuccessCallback implements ConfirmBoxCallback {
	final SentSuccessPopupRunnable owner;
	
    SentSuccessCallback(SentSuccessPopupRunnable owner) {
    	this.owner = owner;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        Intent intent = new Intent();
        intent.putExtra("StayInApp", !isLeft);
        intent.putExtra("ShareResult", 1);
        owner.chatView.getActivity().setResult(Activity.RESULT_OK, intent);
        owner.chatView.finishActivity();    	
    }	  
}
