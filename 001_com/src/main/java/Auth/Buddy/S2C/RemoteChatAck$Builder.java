/*
 * Mutable builder for RemoteChatAck. It collects FromId and a 32-bit MsgId through chained setters
 * or from an existing message, and build then produces the immutable message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteChatAck$Builder extends Message.Builder<RemoteChatAck> {
    public Integer FromId;
    public Integer MsgId;

    public RemoteChatAck$Builder() {}

    public RemoteChatAck$Builder(RemoteChatAck message) {
        super(message);
        if (message != null) {
            this.FromId = message.FromId;
            this.MsgId = message.MsgId;
        }
    }

    public final RemoteChatAck$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final RemoteChatAck$Builder MsgId(Integer MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final RemoteChatAck build() {
        // Throws through Wire's required-field check when FromId or MsgId is null, since both
        // fields are REQUIRED.
        checkRequiredFields();
        return new RemoteChatAck(this);
    }
}
