/*
 * Callback for a game URL share: on finish the typed message becomes the item's extra text and the
 * item is passed to the sender's listener with tag 10.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.chat.item.GameUrlShareItem;
import com.veltenex.ui.control.EditTextPopupCallback;

final class GameUrlShareCallback implements EditTextPopupCallback {
    final GameUrlShareItem item;
    final ChatSender sender;

    GameUrlShareCallback(final ChatSender sender, final GameUrlShareItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onFinish(final String text) {
        // A missing listener skips both the send and the share-done event, which is fired with
        // count 1 here and with count 0 on cancel.
        if (this.sender.listener != null) {
            this.item.setExtraText(text);
            this.sender.listener.onSend(this.item, 10);
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }
}
