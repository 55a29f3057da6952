/*
 * Callback for a link share from the clipboard: on finish the typed message is stored as the
 * link's extra info and the link goes to the listener with tag 9.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.EditTextPopupCallback;

final class LinkShareCallback implements EditTextPopupCallback {
    final LinkItem item;
    final ChatSender sender;

    LinkShareCallback(final ChatSender sender, final LinkItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onFinish(final String text) {
        // Only with a listener set is the link sent and the share-done event fired with count 1;
        // cancel fires it with count 0.
        if (this.sender.listener != null) {
            this.item.setExtraInfo(text);
            this.sender.listener.onSend(this.item, 9);
            ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
        }
    }

    @Override
    public final void onCancel() {
        ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 0));
    }
}
