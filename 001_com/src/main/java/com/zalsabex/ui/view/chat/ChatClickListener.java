/*
 * Click handler that toggles the chat view's media menu; which view was tapped makes no
 * difference.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class ChatClickListener implements View.OnClickListener {
    final BTChatView chatView;
    
    ChatClickListener(BTChatView chatView) {
        this.chatView = chatView;
    }
    
    @Override
    public final void onClick(View v) {
        this.chatView.toggleMediaMenu();
    }

}
