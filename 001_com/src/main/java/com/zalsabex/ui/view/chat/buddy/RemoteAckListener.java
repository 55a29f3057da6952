/*
 * On a remote acknowledgement it logs the event and schedules a chat reload, ignoring the event
 * data.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;
import com.veltenex.util.AppLog;

final class RemoteAckListener implements Listener {
    final BuddyChatViewHost chat;

    RemoteAckListener(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object data) {
        AppLog.debug("m_onChatRemoteAck in chat=============");
        this.chat.scheduleReload();
    }
}
