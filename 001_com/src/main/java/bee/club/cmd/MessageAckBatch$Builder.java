package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for MessageAckBatch; the ids list is held by reference until build().
 */
public final class MessageAckBatch$Builder extends Message.Builder<MessageAckBatch> {
    public String RequestId;
    public List<Long> MsgIds;

    public MessageAckBatch$Builder() {
    }

    public MessageAckBatch$Builder(MessageAckBatch message) {
        super(message);
        if(message != null) {
            this.RequestId = message.RequestId;
            // Builder gets its own copy of the ids so editing it leaves the source message
            // unchanged.
            this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
        }

    }

    public final MessageAckBatch$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final MessageAckBatch$Builder MsgIds(List<Long> MsgIds) {
        this.MsgIds = MsgIds;
        return this;
    }

    @Override
    public final MessageAckBatch build() {
        return new MessageAckBatch(this);
    }
}
