/*
 * Discussion chat screen built on the group chat view. It finds its ChatSession through
 * SessionManager under a discussion key derived from chatId, and sends items through a
 * ChatItemSender wired to DiscussionChatManager. It reads and writes per-chat settings through the
 * group config stored under the same chatId.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalsabex.ui.view.chat.ChatListHost;
import com.zalsabex.ui.view.chat.tag.BBDiscussionTagOverlayListView;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.chat.ChatItemSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.DefaultChatItemFactory;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat2.DiscussionChatManager;

public class BTDiscussionChatView extends BTGroupChatView {

    public BTDiscussionChatView(Context context, long groupId) {
        super(context, groupId);
    }

    @Override
    protected final ChatSession createChatSession() {
        return SessionManager.getInstance().getSession(getEventSessionID());
    }

    @Override
    protected final ChatItemSender createMessageSender() {
        DefaultChatItemFactory factory = new DefaultChatItemFactory();
        DiscussionChatManager cm = DiscussionChatManager.getInstance();
        // The sender is built around this.chatSession, so that field must already hold the session
        // by the time this method runs; the last argument is passed as null.
        return new ChatItemSender(this.chatSession, factory, cm, null);
    }

    @Override
    protected BBUserChatConfigInfo getConfig() {
        return BBSettingsConfigManager.getInstance().getGroupConfig(this.chatId);
    }

    @Override
    protected final void saveConfig(BBUserChatConfigInfo config) {
        BBSettingsConfigManager.getInstance().saveGroupConfig(this.chatId, config);
    }

    @Override
    protected final void reloadOverlay() {
        // The tag overlay is created once and reused, so later reloads only attach it again.
        if (this.overlayList == null) {
            this.overlayList = new BBDiscussionTagOverlayListView(
                    this.getContext(), this.chatId);
        }

        // The parent is cast to FrameLayout. The top offset is the action bar height plus 10 and
        // the bottom offset is the send panel height, so the overlay sits between the action bar
        // and the input area.
        this.overlayList.attachToLayout((FrameLayout) this.getParent(),
                this.inputEditText, -1, -2, m_actionBar.getHeight() + 10,
                sendPanel.getHeight());
    }

    @Override
    protected String getEventSessionID() {
        return SessionManager.discussionKey(chatId);
    }

    @Override
    protected ChatListHost getViewHost() {
        // Each call asks SessionManager for the session again and wraps it in a new presenter.
        return new DiscussionPresenter(createChatSession());
    }
}
