/*
 * Hands a non-null SendItem payload to the chat view to send its image again; null events are
 * ignored.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.model.SendItem;
import com.veltenex.event.Listener;

final class ChatProfileReceiver implements Listener {
    final BTChatView chatView;
    ChatProfileReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        if(param!=null)
        {
            SendItem sendItem=(SendItem) param;
            chatView.resendImage(sendItem);
        }
    }
}
