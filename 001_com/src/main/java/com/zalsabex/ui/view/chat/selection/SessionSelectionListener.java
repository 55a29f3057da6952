/*
 * Handles forward commands in the back-to-browser flow by sending the copied link to the chosen
 * session. For chat, discussion or club keys it reads the clipboard's copied value as a LinkItem
 * and sends it through a new ChatSender in chat mode; ShareSendCallback finishes the work. With
 * nothing copied, it shows a failure toast and closes. Any other key, such as new chat, opens chat
 * creation in back-to-browser mode and closes this screen.
 */
package com.zalsabex.ui.view.chat.selection;

import android.util.Pair;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.zalsabex.ui.view.chat.share.ChatSender;
import com.zalsabex.ui.view.chat.share.ChatSendMode;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.event.Listener;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

final class SessionSelectionListener implements Listener
{
    final SessionSelectionHandler handler;
    
    SessionSelectionListener(final SessionSelectionHandler handler)
    {
        this.handler = handler;
    }
    
    @Override
    public final void fire(final Object data)
    {
        Pair<String, Long> pair = (Pair<String, Long>) data;
        
        if (pair.first == "chat" || pair.first == "discussion" || pair.first == "club")
        {
            Object objectRequest = ClipboardHelper.getInstance().getCopiedValue();
            if (objectRequest != null)
            {
                // A copied value that is not a LinkItem throws ClassCastException here.
                LinkItem sessionItem = (LinkItem) objectRequest;
                // The sender is stored on the handler, so it stays referenced after fire returns.
                handler.chatSender = new ChatSender(handler._getAttachedView(), ChatSendMode.SEND_TO_CHAT);
                handler.chatSender.sendLink(sessionItem, new ShareSendCallback(handler, pair, sessionItem));
            }
            else
            {
                ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(R.string.label_web_url_fail));
                handler._getHostView().getActivity().finish();
            }
        }
        else
        {
            BTChatCreateActivity.startBackToBrowser(handler._getHostView().getActivity(), true);
            handler._getHostView().getActivity().finish();
        }
    }
}
