/*
 * Callback for the game message popup: on finish the typed message is set as the item's extra and
 * the item goes to the sender's listener with tag 6.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.control.EditTextPopupCallback;

final class GameShareCallback implements EditTextPopupCallback {
    final GameShareItem item;
    final ChatSender sender;

    GameShareCallback(final ChatSender sender, final GameShareItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onFinish(final String text) {
        // Without a listener nothing is sent and no share-done event fires; cancelling fires that
        // event with count 0.
        if (this.sender.listener != null) {
            this.item.setExtra(text);
            this.sender.listener.onSend(this.item, 6);
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }
}
