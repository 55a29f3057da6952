/*
 * Shows incoming-message previews over the chat. The payload pairs a buddy name with a chat item.
 * The popup is created once on the chat view and reused. When the popup is hidden, showing it is
 * queued on the main thread through IncomingMessageLayoutRunnable, which places it above the send
 * panel. Its content is updated on every event.
 */
package com.zalsabex.ui.view.chat;

import android.util.Pair;
import android.widget.FrameLayout;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.ui.control.BBIncomingMessagePopup;

final class IncomingMessageHandler implements Listener {
	final BTChatView chatView;
    IncomingMessageHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        // Events that arrive before the send panel exists are dropped, because the popup's
        // position comes from the panel's height.
        if ((data != null) && (chatView.sendPanel != null)) {
            // The generic cast is unchecked, so a payload that is not a Pair fails here.
            Pair<String, ChatItem> input = (Pair<String, ChatItem>) data;

            String buddyName = input.first;
            ChatItem item = input.second;

            if (item != null) {
                if (chatView.incomingPopup == null) {
                    // The chat view's parent must be a FrameLayout for this cast.
                    chatView.incomingPopup = new BBIncomingMessagePopup(
                            chatView.getContext(),
                            (FrameLayout) chatView.getParent());
                }

                // Only the show is queued; setInfo below runs at once, so an already visible popup
                // just has its content replaced.
                if (!chatView.incomingPopup.isShown()) {
                    MainThread.getInstance()
                            .post(new IncomingMessageLayoutRunnable(this));
                }

                chatView.incomingPopup.setInfo(buddyName, item);
            }
        }
    }
}
