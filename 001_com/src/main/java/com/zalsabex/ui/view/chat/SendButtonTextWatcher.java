/*
 * Text watcher that asks the chat view to update the send button on each text change; the before
 * and after callbacks do nothing.
 */
package com.zalsabex.ui.view.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageButton;

final class SendButtonTextWatcher implements TextWatcher {
    final BTChatView chatView;
    final ImageButton sendButton;
    
    SendButtonTextWatcher(BTChatView chatView, ImageButton sendButton) {
        this.chatView = chatView;
        this.sendButton = sendButton;
    }

    @Override
    public final void afterTextChanged(Editable char1) {
    }
    
    @Override
    public final void beforeTextChanged(CharSequence char1, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence seq, int first, int old, int count) {
        // Called on every change, deletions included, with the button passed along.
        this.chatView.updateSendButton(this.sendButton);
    }
    
}
