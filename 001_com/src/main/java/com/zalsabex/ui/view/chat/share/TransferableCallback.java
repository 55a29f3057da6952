/*
 * Callback for a transferable item share: on finish the typed message is set as the item's extra
 * and the item goes to the sender's listener with tag 11.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.dailylife.TransferableItem;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.ui.control.EditTextPopupCallback;

final class TransferableCallback implements EditTextPopupCallback {
    final TransferableItem item;
    final ChatSender sender;

    TransferableCallback(final ChatSender sender, final TransferableItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onFinish(String text) {
        // No listener means no send and no share-done event; cancelling fires that event with
        // count 0.
        if (this.sender.listener != null) {
            item.setExtra(text);
            this.sender.listener.onSend(item, 11);
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }
}
