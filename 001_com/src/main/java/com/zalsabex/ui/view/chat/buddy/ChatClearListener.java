package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;

/**
 * Starts a voice call with the buddy when a call entry of the chat fires the talk-invitation
 * event, whatever data it carries.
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
