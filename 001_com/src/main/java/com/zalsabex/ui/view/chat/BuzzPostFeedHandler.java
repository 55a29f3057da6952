/*
 * Event listener that opens the buzz post screen pre-filled from a shared link item. A null event
 * is ignored, and any other payload must be a LinkItem.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;
import com.veltenex.chat.item.LinkItem;

final class BuzzPostFeedHandler implements Listener {
	final BTChatView chatView;
    BuzzPostFeedHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            BTBuzzPostActivity.startFromContentSharing(chatView.getActivity(),
                                                       (LinkItem) data);
        }
    }
}
