/*
 * Cancelable task whose start hides the chat view's date label; it is skipped when that label has
 * not been created yet.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.util.CancelableRunnable;

final class ChatReloadTask extends CancelableRunnable {
    final BTChatView chatView; 
    
    ChatReloadTask(BTChatView chatView) {
        this.chatView = chatView;
    }
    
    @Override
    protected final void start() {
        if (this.chatView.dateItemView != null) {
            this.chatView.setDateVisible(false);
        }
    }

}
