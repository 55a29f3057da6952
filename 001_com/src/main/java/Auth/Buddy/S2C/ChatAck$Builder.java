/*
 * Builder for ChatAck. Set a required 32-bit message id and an optional option value, then call
 * build(), which rejects a builder whose MsgId is still null.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class ChatAck$Builder extends Message.Builder<ChatAck> {

    public Integer MsgId;
    public Integer Option;

    public ChatAck$Builder() {
    }

    public ChatAck$Builder(ChatAck message) {
        super(message);
        // A null source message leaves both fields null, as the no-argument constructor does.
        if (message == null) return;
        this.MsgId = message.MsgId;
        this.Option = message.Option;
    }

    public final ChatAck$Builder MsgId(Integer MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final ChatAck$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    @Override
    public final ChatAck build() {
        checkRequiredFields();
        return new ChatAck(this);
    }
}
