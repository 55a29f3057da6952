/*
 * Supplies a DelegatingAdapter with the chat's item source and the list view's context. Both are
 * read from the host on each call, so getContext needs the host's listView to be set.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;

import com.veltenex.ui.base.DelegatingAdapter;
import com.veltenex.ui.base.SectionSource;

final class ChatContextProvider extends DelegatingAdapter {
    final BuddyChatViewHost chat;

    ChatContextProvider(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // com.veltenex.ui.base.DelegatingAdapter
    protected final SectionSource getSection() {
        return this.chat.chatItems;
    }

    @Override // com.veltenex.ui.base.DelegatingAdapter
    protected final Context getContext() {
        return this.chat.listView.getContext();
    }
}
