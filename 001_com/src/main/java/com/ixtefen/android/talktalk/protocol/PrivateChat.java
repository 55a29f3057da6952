/*
 * Immutable protobuf message for a chat sent to one user, holding a required int32 recipient id, a
 * required bytes payload and an optional nested FontStyleInfo. It is built either through
 * PrivateChat$Builder, whose build() enforces the required fields, or through the public
 * constructor, which does not. equals compares all three fields, and hashCode folds them together
 * and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class PrivateChat extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * The DEFAULT_ constants are not applied by these constructors, so an unset field stays null.
     */
    public static final Integer DEFAULT_TOUSERID = 0;
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.INT32, label = com.squareup.wire.Message.Label.REQUIRED)
    public final Integer ToUserId;
    @ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED)
    public final ByteString Message;
    @ProtoField(tag = 3)
    public final FontStyleInfo Font;

    public PrivateChat(Integer ToUserId,
            ByteString Message,
            FontStyleInfo Font) {
        this(new PrivateChat$Builder(), ToUserId, Message, Font);
    }

    PrivateChat(PrivateChat$Builder builder, Integer ToUserId,
            ByteString Message,
            FontStyleInfo Font) {
        super(builder);
        this.ToUserId = ToUserId;
        this.Message = Message;
        this.Font = Font;
    }

    PrivateChat(PrivateChat$Builder builder) {
        this(builder, builder.ToUserId, builder.Message, builder.Font);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof PrivateChat))
            return false;
        PrivateChat o = (PrivateChat) other;
        return equals(ToUserId, o.ToUserId)
                && equals(Message, o.Message)
                && equals(Font, o.Font);
    }

    @Override
    public final int hashCode() {
        // Example: ToUserId 5 with Message and Font both null gives ((5*37)+0)*37+0 = 6845. The
        // int arithmetic wraps silently on overflow.
        int result = hashCode;
        if (result == 0) {
            result = ToUserId != null ? ToUserId.hashCode() : 0;
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Font != null ? Font.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
