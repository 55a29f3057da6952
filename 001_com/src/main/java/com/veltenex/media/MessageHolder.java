/*
 * Wraps a chat message with a free tag. Equality compares message ids, so contains() catches
 * duplicates.
 */
package com.veltenex.media;

import com.veltenex.bean.BBChatMsgInfo;

public final class MessageHolder {
    public BBChatMsgInfo info;
    public Object tag;

    public MessageHolder(BBChatMsgInfo info) {
        this.info = info;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof MessageHolder)) {
            return false;
        }
        MessageHolder msg = (MessageHolder) o;
        return msg.info.getMsgid() == info.getMsgid();
    }

}
