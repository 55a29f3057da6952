/*
 * Event listener that opens the buzz post screen from a game image item. The instanceof check
 * ignores null and other payload types, so no cast can fail here.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;
import com.veltenex.chat.item.GameImageItem;

final class BuzzPostShareHandler implements Listener {
	final BTChatView chatView;
    BuzzPostShareHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null && data instanceof GameImageItem) {
            BTBuzzPostActivity.startFromGameImage(chatView.getActivity(),
                                                  (GameImageItem) data);
        }
    }

}
