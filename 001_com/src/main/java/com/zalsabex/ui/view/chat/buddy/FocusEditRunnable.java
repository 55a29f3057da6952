/*
 * Focuses the chat input, shows the soft keyboard and moves the cursor after the last character,
 * for example to 5 for "hello". It does nothing if the input field is null.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.InputMethodUtil;

final class FocusEditRunnable implements Runnable {

    FocusEditRunnable(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void run() {
        if (chatView.inputEditText != null) {
            chatView.inputEditText.requestFocus();
            InputMethodUtil.showSoftInput(chatView.inputEditText);
            int length = chatView.inputEditText.length();
            chatView.inputEditText.setSelection(length);
        }
    }
}
