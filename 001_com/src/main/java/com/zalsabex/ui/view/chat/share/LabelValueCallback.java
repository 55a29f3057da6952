package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.chat.item.LabelValueItem;
import com.veltenex.ui.control.EditTextPopupCallback;

/**
 * The type ChatSender item Label & Value callback.
 */
final class LabelValueCallback implements EditTextPopupCallback {
    /**
     * The Label & Value item.
     */
    final LabelValueItem item;
    /**
     * The Sender.
     */
    final ChatSender sender;

    /**
     * Instantiates a new ChatSender item Label & Value callback.
     *
     * @param sender the sender
     * @param item   the item
     */
    LabelValueCallback(final ChatSender sender, final LabelValueItem item) {
        this.sender = sender;
        this.item = item;
    }

    /**
     * The note is written onto the item before sending, so the listener sees it. No listener means
     * no send and no share-done event.
     */
    @Override
    public final void onFinish(final String text) {
        if (this.sender.listener != null) {
            this.item.setNote(text);
            this.sender.listener.onSend(this.item, this.item.getTag());
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    /**
     * Cancelling posts a share-done flag with count 0, against 1 for a completed send.
     */
    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }

}
