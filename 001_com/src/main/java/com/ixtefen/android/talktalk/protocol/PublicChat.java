/*
 * Immutable protobuf message for a chat posted to everyone, holding a required bytes payload, an
 * optional nested FontStyleInfo and an optional uint32 length. Instances come either from
 * PublicChat$Builder.build(), which enforces the required payload, or from the public constructor,
 * which does not. Both reach the constructor that copies the builder's unknown fields. equals and
 * hashCode cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class PublicChat extends Message {

    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    public static final Integer DEFAULT_MESSAGELEN = 0;

    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED)
    public final ByteString Message;
    @ProtoField(tag = 2)
    public final FontStyleInfo Font;
    /**
     * UINT32 is held in a signed Integer, so lengths above Integer.MAX_VALUE read back as negative
     * numbers.
     */
    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.UINT32)
    public final Integer MessageLen;

    public PublicChat(ByteString Message,
            FontStyleInfo Font,
            Integer MessageLen) {
        this(new PublicChat$Builder(), Message, Font, MessageLen);
    }

    PublicChat(PublicChat$Builder builder, ByteString Message,
            FontStyleInfo Font,
            Integer MessageLen) {
        super(builder);
        this.Message = Message;
        this.Font = Font;
        this.MessageLen = MessageLen;
    }

    PublicChat(PublicChat$Builder builder) {
        this(builder, builder.Message, builder.Font, builder.MessageLen);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof PublicChat))
            return false;
        PublicChat o = (PublicChat) other;
        return equals(Message, o.Message)
                && equals(Font, o.Font)
                && equals(MessageLen, o.MessageLen);
    }

    @Override
    public final int hashCode() {
        // The hash stays 0 until it is first computed. If every field is null the result is 0, so
        // it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = Message != null ? Message.hashCode() : 0;
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            result = result * 37 + (MessageLen != null ? MessageLen.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
