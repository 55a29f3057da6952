/*
 * Mutable builder for RemoteChat2Ack, holding an int FromId and a long MsgId that are set by
 * chained setters or copied from a message; build turns them into the immutable message.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class RemoteChat2Ack$Builder extends Message.Builder<RemoteChat2Ack> {
    public Integer FromId;
    public Long MsgId;

    public RemoteChat2Ack$Builder() {}

    public RemoteChat2Ack$Builder(RemoteChat2Ack message) {
        super(message);
        if (message != null) {
            this.FromId = message.FromId;
            this.MsgId = message.MsgId;
        }
    }

    public final RemoteChat2Ack$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final RemoteChat2Ack$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final RemoteChat2Ack build() {
        // Both fields are REQUIRED, so build fails if either one is still null.
        checkRequiredFields();
        return new RemoteChat2Ack(this);
    }
}
