/*
 * Updates the chat view's online status for null data, or for an Integer id that matches the chat
 * id and is not blacklisted. For example, with chatId 42, data 42 updates the status unless 42 is
 * blacklisted.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;
import com.veltenex.imageloader.buddy.BuddyCache;

final class ChatUserChangeListener implements Listener {

    ChatUserChangeListener(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void fire(Object data) {
        if (data != null) {
            Integer id = (Integer) data;
            if (id.intValue() != (int) chatView.chatId || BuddyCache.getInstance().isBlacklisted(id)) {
                return;
            }
        }

        chatView.updateOnlineStatus();
    }
}
