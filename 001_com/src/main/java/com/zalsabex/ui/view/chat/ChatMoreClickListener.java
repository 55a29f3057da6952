/*
 * Click handler that removes the chat view's tutorial overlay through removeTutorial, ignoring the
 * tapped view.
 */
package com.zalsabex.ui.view.chat;

import android.view.View;

final class ChatMoreClickListener implements View.OnClickListener {
    final BTChatView chatView;
    
    ChatMoreClickListener(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void onClick(View arg0) {
        this.chatView.removeTutorial();
    }
    
}
