/*
 * Updates the online status when a non-null event's data equals the chat id boxed as an Integer.
 * Data of another boxed type, such as a Long, never matches.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ChatUserEventListener extends MainThreadSubscriber {

    ChatUserEventListener(BTBuddyChatView chatView1) {
        super();
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data.equals((int) chatView.chatId)) {
            chatView.updateOnlineStatus();
        }
    }
}
