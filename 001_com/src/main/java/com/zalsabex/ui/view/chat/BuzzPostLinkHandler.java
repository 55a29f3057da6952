/*
 * Event listener that opens the buzz post screen from a forum item, using the chat view's context.
 * The instanceof check ignores null and non-ForumItem payloads.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;
import com.veltenex.chat.item.ForumItem;

final class BuzzPostLinkHandler implements Listener {
	final BTChatView chatView;
    BuzzPostLinkHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null && data instanceof ForumItem) {
            BTBuzzPostActivity.startFromForum(chatView.getContext(),
                                              (ForumItem) data);
        }
    }

}
