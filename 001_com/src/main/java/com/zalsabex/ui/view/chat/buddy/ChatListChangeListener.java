/*
 * Reloads the host's messages when the chat-changed event names the host's user. It then flags a
 * reload for the host's next clearList call.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;

final class ChatListChangeListener implements Listener {

    ChatListChangeListener(BuddyChatViewHost host1) {
        host = host1;
    }

    final BuddyChatViewHost host;

    @Override
    public final void fire(Object data) {
        // The event data must be a non-null Integer user id.
        Integer id = (Integer) data;
        AppLog.debug("user chat list :%d changed", id);
        if (id.equals(host.userId)) {
            host.loadMessages();
            host.refresh();
        }
    }
}
