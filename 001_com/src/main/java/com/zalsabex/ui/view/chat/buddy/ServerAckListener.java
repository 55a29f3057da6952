/*
 * On a server acknowledgement it logs the event and schedules a chat reload; the event data is not
 * used.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;

final class ServerAckListener implements Listener {
    final BuddyChatViewHost chat;

    ServerAckListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        AppLog.debug("m_onChatServerAck in chat=============");
        this.chat.scheduleReload();
    }
}
