/*
 * Close-button handler. It dismisses input popups, hides the soft keyboard if an input method is
 * active, and finishes the chat activity. If that activity was its task's root, it then navigates
 * to the home menu.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.view.View;

import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.veltenex.ui.control.InputMethodUtil;

final class CloseChatClickListener implements View.OnClickListener {
	final BTChatView chatView;
    CloseChatClickListener(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View v) {
        // The input popups are closed and the keyboard hidden before the activity finishes.
        this.chatView.chatInputPanel.dismissPopups();
        if (InputMethodUtil.isInputMethodActive()) {
            this.chatView.hideSoftKeyboard();
        }

        this.chatView.finishActivity();

        Activity activity = this.chatView.getActivity();

        // This check runs after finishActivity; the Activity object is still reachable here, and a
        // null activity skips the navigation.
        if ((activity != null) && activity.isTaskRoot()) {
            this.chatView.navigateTo(BTHomeMenuActivity.class, null);
        }
    }
}
