/*
 * Builds a SendItem for a buddy-only web media message: the codec fills the path and key buffers,
 * and the sub meta tag becomes the extra. No timestamp is set, and generateBuddyTypeItem returns
 * null, so the item is never encoded back into a buddy message.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.model.SendItem;

public final class MediaItem extends BuddyChatItem {
    private SendItem mediaInfo;

    public MediaItem(BBChatMsgInfo msg) {
        super(0, msg);

        StringBuffer path = new StringBuffer();
        StringBuffer key = new StringBuffer();

        MessageCodec.extractWebImages(msg.getContent(), path, key);

        this.mediaInfo = new SendItem();
        mediaInfo.setPath(path.toString());
        mediaInfo.setKey(key.toString());
        mediaInfo.setExtra(msg.getSubMetaTag());
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return null;
    }

    @Override
    public void deleteItem() {
        super.deleteItem();
    }

}
