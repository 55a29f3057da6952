/*
 * Event listener that opens the buzz post screen from a chat image. A null payload is ignored, and
 * any other payload must be a SendItem.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;
import com.veltenex.model.SendItem;

final class BuzzPostPhotoHandler implements Listener {
	final BTChatView chatView;
    BuzzPostPhotoHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            BTBuzzPostActivity.startFromChatImage(chatView.getActivity(),
                                                  (SendItem) data);
        }
    }

}
