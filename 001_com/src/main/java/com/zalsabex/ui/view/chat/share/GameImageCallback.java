/*
 * Callback for the game image popup: on finish it stores the typed message on the item and hands
 * the item to the sender's listener with tag 7.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.ui.control.EditTextPopupCallback;

final class GameImageCallback implements EditTextPopupCallback {
    final GameImageItem item;
    final ChatSender sender;

    GameImageCallback(final ChatSender sender, final GameImageItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onFinish(final String text) {
        // With no listener, finishing neither sends nor fires the share-done event; cancel always
        // fires it with count 0.
        if (this.sender.listener != null) {
            this.item.setExtraData(text);
            this.sender.listener.onSend(this.item, 7);
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }
}
