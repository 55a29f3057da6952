/*
 * Clears the chat list when the event carries this chat's userId. The data must be an Integer,
 * which is unboxed and compared.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;

final class UserIdChangeListener implements Listener {
    final BuddyChatViewHost chat;

    UserIdChangeListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        int uid = ((Integer) data).intValue();
        if (uid == this.chat.userId) {
            this.chat.clearList();
        }
    }
}
