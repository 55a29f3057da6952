package Auth.Buddy.S2C;

import com.squareup.wire.Message;

/**
 * Builder for ChatAck; MsgId must be set before build().
 */
public final class ChatAckBuilder extends Message.Builder<ChatAck> {

    public Integer MsgId;
    public Integer Option;

    public ChatAckBuilder() {
    }

    public ChatAckBuilder(ChatAck message) {
        super(message);
        if (message == null) return;
        this.MsgId = message.MsgId;
        this.Option = message.Option;
    }

    public final ChatAckBuilder MsgId(Integer MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final ChatAckBuilder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    @Override
    public final ChatAck build() {
        // Throws if MsgId is null; Option may be left unset.
        checkRequiredFields();
        return new ChatAck(this);
    }
}
