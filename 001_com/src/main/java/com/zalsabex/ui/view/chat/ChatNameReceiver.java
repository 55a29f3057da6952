/*
 * Sets the chat view's backgroundChanged flag when the event carries the string
 * BTChatView.chatBgChanged; null and any other string are ignored.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

final class ChatNameReceiver implements Listener {
    final BTChatView chatView;
    ChatNameReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        if(param!=null)
        {
            String arg=(String)param;
            if(arg.equals(BTChatView.chatBgChanged)){
                chatView.backgroundChanged = true;
            }
        }
    }
}
