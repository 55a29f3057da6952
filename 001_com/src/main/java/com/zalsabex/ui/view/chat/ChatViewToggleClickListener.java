/*
 * Switches the chat view it was built with to its text panel whenever a view it listens to is
 * clicked.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class ChatViewToggleClickListener implements View.OnClickListener {
    private final BTChatView view;

    ChatViewToggleClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.showTextPanel();
    }
}
