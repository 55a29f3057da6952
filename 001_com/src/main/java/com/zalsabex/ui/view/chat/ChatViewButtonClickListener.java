/*
 * Opens the voice-note panel of the chat view it was built with whenever a view it listens to is
 * clicked.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class ChatViewButtonClickListener implements View.OnClickListener {
    private final BTChatView view;

    ChatViewButtonClickListener(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.showVoiceNotePanel();
    }
}
