/*
 * Stores the message it receives as the chat's pendingMessage, but only while this chat's user is
 * the current one. Each accepted call overwrites the previous value.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.ActiveIdHolder;

final class PendingMessageListener implements Listener {
    final BuddyChatViewHost chat;

    PendingMessageListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        if (ActiveIdHolder.getInstance().isCurrent(this.chat.userId)) {
            this.chat.pendingMessage = (BBChatMsgInfo) data;
        }
    }
}
