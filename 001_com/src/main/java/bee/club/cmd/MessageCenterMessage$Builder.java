/*
 * Assembles a MessageCenterMessage from a command type and a byte payload, and validates the
 * fields before building.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class MessageCenterMessage$Builder extends Message.Builder<MessageCenterMessage> {
    public MessageCommand type;
    public ByteString content;

    public MessageCenterMessage$Builder() {
    }

    public MessageCenterMessage$Builder(MessageCenterMessage message) {
        super(message);
        if(message != null) {
            this.type = message.type;
            this.content = message.content;
        }

    }

    public final MessageCenterMessage$Builder type(MessageCommand type) {
        this.type = type;
        return this;
    }

    public final MessageCenterMessage$Builder content(ByteString content) {
        this.content = content;
        return this;
    }

    @Override
    public final MessageCenterMessage build() {
        // Wire's required-field check runs first, so building without a type fails instead of
        // producing a message whose required field is null.
        this.checkRequiredFields();
        return new MessageCenterMessage(this);
    }
}
