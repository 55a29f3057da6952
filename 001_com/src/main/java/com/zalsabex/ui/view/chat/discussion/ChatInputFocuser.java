package com.zalsabex.ui.view.chat.discussion;

import android.text.TextUtils;

import com.veltenex.ui.control.InputMethodUtil;

/**
 * Runnable that puts focus, the soft keyboard and the cursor on the group chat input, but only
 * when the field already holds text.
 */
final class ChatInputFocuser implements Runnable {
    final BTGroupChatView view;

    ChatInputFocuser(BTGroupChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.inputField != null) {
            String content = view.inputField.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                view.inputField.requestFocus();
                InputMethodUtil.showSoftInput(view.inputField);
                // Cursor goes after the last character, so typing continues the existing draft.
                view.inputField.setSelection(content.length());
            }
        }
    }
}
