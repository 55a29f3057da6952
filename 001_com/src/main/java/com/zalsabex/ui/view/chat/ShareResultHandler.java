/*
 * Handles a share result sent as a CountedFlag. Only a count of 0 sets an OK result, with
 * StayInApp taken from the flag and ShareResult 0, and then finishes the chat activity.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.event.Listener;
import com.veltenex.model.CountedFlag;

final class ShareResultHandler implements Listener {
	final BTChatView chatView;
    ShareResultHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null && data instanceof CountedFlag) {
            CountedFlag returnValue = (CountedFlag)data;
            // For example, count 0 with flag true returns StayInApp true and ShareResult 0. Count
            // 2 does nothing, and the chat stays open.
            if (returnValue.count == 0) {
                Intent intent = new Intent();
                intent.putExtra("StayInApp", returnValue.flag);
                intent.putExtra("ShareResult", returnValue.count);
                chatView.getActivity().setResult(Activity.RESULT_OK, intent);
                chatView.finishActivity();
            }
        }            
    }

}
