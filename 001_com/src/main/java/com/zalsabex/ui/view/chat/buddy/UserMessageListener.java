/*
 * Schedules a chat reload when an incoming message, which must be a BBChatMsgInfo, belongs to this
 * chat's user. Messages for other users are ignored.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.event.Listener;

final class UserMessageListener implements Listener {
    final BuddyChatViewHost chat;

    UserMessageListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        BBChatMsgInfo message = (BBChatMsgInfo) data;
        if (message.getUserId() == this.chat.userId) {
            this.chat.scheduleReload();
        }
    }
}
