/*
 * Runnable that, when the group chat view's input field exists and already holds text, focuses it,
 * shows the soft keyboard and places the cursor at the end; an empty field is left alone.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;

import com.veltenex.ui.control.InputMethodUtil;

final class ChatInputFocuser implements Runnable {
    final BTGroupChatView view;

    ChatInputFocuser(BTGroupChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.inputEditText != null) {
            String content = view.inputEditText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                view.inputEditText.requestFocus();
                InputMethodUtil.showSoftInput(view.inputEditText);
                // Selecting at the text length puts the cursor after the last character, e.g.
                // position 2 for "hi".
                view.inputEditText.setSelection(content.length());
            }
        }
    }
}
