/*
 * Chat view for a public account, built on the buddy chat view. Its caption is the session key for
 * the chat id, and its action bar gets a profile button. Between notification install and free,
 * open-URL events are routed to WebLinkListener.
 */
package com.zalsabex.ui.view.chat.publicaccount;

import android.content.Context;

import com.zalsabex.ui.view.chat.buddy.BTBuddyChatView;
import com.veltenex.event.Listener;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.core.event.ChatUiEvents;

public class BTPublicAccountChatView extends BTBuddyChatView
{
    /**
     * One instance is kept so the same object that is added on install is the one removed on free.
     */
    private Listener chatListener = new WebLinkListener(this);
    
    public BTPublicAccountChatView(final Context context, final int chatState)
    {
        super(context, chatState);
    }
    
    @Override
    public final void initViews()
    {
        setCaption(ChatMessageManager.getInstance().getSessionKey((int) chatId));
        _addActionButton(new ProfileActionButton(this));
    }
    
    @Override
    public void onInstallBBNotification()
    {
        super.onInstallBBNotification();
        // Added after the super call and removed in onFreeBBNotification, so links from this view
        // open only while its notifications are live.
        ChatUiEvents.getInstance().getOpenUrl().addListener(chatListener);
    }
    
    @Override
    public void onFreeBBNotification()
    {
        super.onFreeBBNotification();
        ChatUiEvents.getInstance().getOpenUrl().removeListener(chatListener);
    }
}
