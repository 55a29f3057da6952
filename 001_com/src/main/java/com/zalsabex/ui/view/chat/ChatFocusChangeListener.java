/*
 * Reacts to focus changes on the chat input. Gaining focus closes an open menu panel, turns the
 * media button back and shows the emoticon helper. Losing focus is only logged.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

import com.veltenex.util.AppLog;

final class ChatFocusChangeListener implements View.OnFocusChangeListener {
	final BTChatView chatView;
	ChatFocusChangeListener(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Each step null-checks its panel, so a focus event that arrives while a panel is
            // absent skips that step.
            if ((chatView.menuPanel != null) && chatView.menuPanel.isShowing()) {
                chatView.menuPanel.setVisibility(View.GONE);
                chatView.rotateMediaButton(true);
            }
        }

        AppLog.debug("focus %b", hasFocus);

        if (hasFocus) {
            if (chatView.chatInputPanel != null) {
                chatView.chatInputPanel.showEmoticonHelper();
            }
        }    	
    }	
}
