/*
 * Builder for ChatInfoAck that holds only MsgId. build() refuses a null MsgId because the field is
 * REQUIRED, then passes the builder to the message constructor.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class ChatInfoAck$Builder extends Message.Builder<ChatInfoAck> {

    public Long MsgId;

    public ChatInfoAck$Builder() {
        super();
    }

    public ChatInfoAck$Builder(ChatInfoAck message) {
        super(message);
        // A null source leaves MsgId unset.
        if (message == null) return;
        this.MsgId = message.MsgId;
    }

    // 消息ID
    public final ChatInfoAck$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final ChatInfoAck build() {
        checkRequiredFields();
        return new ChatInfoAck(this);
    }
}
