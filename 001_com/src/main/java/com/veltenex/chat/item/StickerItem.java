/*
 * Keeps the sticker string extracted from a buddy or group message and re-encodes it into a buddy
 * sticker message under a new id on each generateBuddyTypeItem call.
 */
package com.veltenex.chat.item;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;

public final class StickerItem extends ChatItem {

    private String sticker;

    public StickerItem(BBChatMsgInfo msg) {
        super(0, msg);
        sticker = MessageCodec.extractStickerUrl(msg.getContent());
    }

    public StickerItem(ChatMessage msg) {
        super(1, msg);
        sticker = msg.getContentParser().parseSticker(msg.getContent());
    }

    public String getSticker() {
        return sticker;
    }

    @Override
    public BBChatMsgInfo generateBuddyTypeItem() {
        return MessageCodec.createStickerMsg(MessageIdGenerator.getInstance().nextId(), this.sticker);
    }
}
