/*
 * Event listener that opens the buzz post screen from a shared game URL item. A null payload is
 * ignored, and any other payload must be a GameUrlShareItem.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;
import com.veltenex.chat.item.GameUrlShareItem;

final class BuzzPostMediaHandler implements Listener {
	final BTChatView chatView;
    BuzzPostMediaHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            BTBuzzPostActivity.startFromGameUrlSharing(
                chatView.getActivity(), (GameUrlShareItem) data);
        }
    }

}
