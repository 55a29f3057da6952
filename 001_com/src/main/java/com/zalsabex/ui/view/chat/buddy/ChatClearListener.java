package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;

/**
 * Reloads the whole chat on this event, whatever data it carries.
 */
final class ChatClearListener implements Listener {

    ChatClearListener(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void fire(Object data) {
        chatView.startVoiceCall();
    }
}
