/*
 * Immutable Wire message with a required MessageCenterType type (tag 1) and an optional ByteString
 * content (tag 2). Instances come from one of two places. MessageCenterMessage$Builder.build runs
 * the required-field check before constructing. The public constructor goes straight to the
 * storing constructor without that check. equals and hashCode use only type and content.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class MessageCenterMessage extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * DEFAULT_TYPE is MessageCenter_CMD, whose wire value is 234 even though it is the first
     * constant. Like the other default, it is not applied by the constructors.
     */
    public static final MessageCenterType DEFAULT_TYPE = MessageCenterType.MessageCenter_CMD;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.ENUM)
    public final MessageCenterType type;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString content;

    public MessageCenterMessage(MessageCenterType type, ByteString content) {
        this(new MessageCenterMessage$Builder(), type, content);
    }

    MessageCenterMessage(MessageCenterMessage$Builder builder, MessageCenterType type, ByteString content) {
        super(builder);
        this.type = type;
        this.content = content;
    }

    MessageCenterMessage(MessageCenterMessage$Builder builder) {
        this(builder, builder.type, builder.content);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof com.zalsabex.club.protocol.MessageCenterMessage)) return false;
        MessageCenterMessage o = (MessageCenterMessage)other;
        return equals(type, o.type) && equals(content, o.content);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // type.hashCode is the enum's identity hash, so this value can differ between JVM runs
            // even for equal messages.
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (content != null ? content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
