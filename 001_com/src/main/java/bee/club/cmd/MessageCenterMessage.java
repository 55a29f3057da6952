/*
 * Immutable protobuf envelope pairing a required MessageCommand type with an optional bytes
 * payload, built by its builder. equals compares both fields, and the hash is cached after the
 * first computation.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageCenterMessage extends Message {
    /**
     * The constructor does not apply these defaults. The type is filled because the builder
     * enforces it, while an unset content stays null.
     */
    public static final MessageCommand DEFAULT_TYPE = MessageCommand.MessageCenter_CMD;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.ENUM
    )
    public final MessageCommand type;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString content;

    MessageCenterMessage(MessageCenterMessage$Builder builder) {
        super(builder);
        this.type = builder.type;
        this.content = builder.content;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MessageCenterMessage)) {
            return false;
        } else {
            MessageCenterMessage o = (MessageCenterMessage)other;
            return equals(this.type, o.type) && equals(this.content, o.content);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Enum hashCode is identity-based, so this hash can differ between JVM runs even for
            // equal messages.
            int result1 = this.type != null?this.type.hashCode():0;
            result1 = result1 * 37 + (this.content != null?this.content.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }
}
