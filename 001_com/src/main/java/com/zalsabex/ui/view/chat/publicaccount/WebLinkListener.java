/*
 * Listener that treats the event data as a URL string and opens it in the web view screen, passing
 * the chat's session key and its id narrowed to int.
 */
package com.zalsabex.ui.view.chat.publicaccount;

import com.zalsabex.ui.view.webview.BTWebViewActivity;
import com.veltenex.event.Listener;
import com.veltenex.media.ChatMessageManager;

final class WebLinkListener implements Listener
{
    final BTPublicAccountChatView chatView;
    
    WebLinkListener(final BTPublicAccountChatView chatView)
    {
        this.chatView = chatView;
    }
    
    @Override
    public final void fire(Object data)
    {
        // A payload that is not a String throws ClassCastException here.
        final String url = (String) data;
    
        BTWebViewActivity.startWithPaid(chatView.getActivity(),
            url,
            ChatMessageManager.getInstance().getSessionKey((int)chatView.chatId), (int)chatView.chatId);
    }
}
