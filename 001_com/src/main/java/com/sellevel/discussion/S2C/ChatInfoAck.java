/*
 * Server acknowledgement of a received chat message, identified only by its MsgId. It is a Wire
 * protobuf message built through ChatInfoAck$Builder.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 服务器返回给客户端的确认收到用户消息
public final class ChatInfoAck extends Message {

    public static final Long DEFAULT_MSGID = 0L;

    // 消息ID
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long MsgId;

    ChatInfoAck(ChatInfoAck$Builder builder) {
        super(builder);
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatInfoAck)) return false;
        ChatInfoAck o = (ChatInfoAck)other;
        return equals(MsgId, o.MsgId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached and recomputed while it is 0; for MsgId 42L it is 42, the same as the
        // Long hash.
        int result = hashCode;
        if (result == 0) {
            result = MsgId != null ? MsgId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
