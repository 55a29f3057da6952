/*
 * Cancelable task whose start re-enables the chat view's voice hold button, so a posted re-enable
 * can still be called off.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.util.CancelableRunnable;

final class EnableSendTask extends CancelableRunnable {
    final BTChatView chatView;
    
    EnableSendTask(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    protected final void start() {
        this.chatView.voiceHoldButton.setEnabled(true);
    }
    
}
