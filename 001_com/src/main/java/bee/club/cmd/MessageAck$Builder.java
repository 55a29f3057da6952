/*
 * Fills the request id, message id and sender id of a MessageAck through chained setters and
 * builds it. None of the three is required, so build() does not check them.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class MessageAck$Builder extends Message.Builder<MessageAck> {
    public String RequestId;
    public Long MsgId;
    public Integer FromUserId;

    public MessageAck$Builder() {
    }

    public MessageAck$Builder(MessageAck message) {
        super(message);
        // Copying from a null message leaves every field null.
        if(message != null) {
            this.RequestId = message.RequestId;
            this.MsgId = message.MsgId;
            this.FromUserId = message.FromUserId;
        }

    }

    public final MessageAck$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final MessageAck$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final MessageAck$Builder FromUserId(Integer FromUserId) {
        this.FromUserId = FromUserId;
        return this;
    }

    @Override
    public final MessageAck build() {
        return new MessageAck(this);
    }
}
