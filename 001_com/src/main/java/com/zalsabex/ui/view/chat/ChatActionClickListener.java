/*
 * Click handler that hands a tap straight to the chat view's sendInputText; the tapped view itself
 * is ignored.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class ChatActionClickListener implements View.OnClickListener {
    final BTChatView chatView;
    
    ChatActionClickListener(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View v) {
        this.chatView.sendInputText();
    }
    
}
