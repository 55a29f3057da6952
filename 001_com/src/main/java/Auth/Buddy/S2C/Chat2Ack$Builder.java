/*
 * Builder for Chat2Ack. Set the 64-bit message id and an optional option value, then call build(),
 * which throws if MsgId was never set because that field is required.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class Chat2Ack$Builder extends Message.Builder<Chat2Ack> {

    public Long MsgId;
    public Integer Option;

    public Chat2Ack$Builder() {
    }

    public Chat2Ack$Builder(Chat2Ack message) {
        super(message);
        // A null source leaves both fields null.
        if (message == null) return;
        this.MsgId = message.MsgId;
        this.Option = message.Option;
    }

    public final Chat2Ack$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final Chat2Ack$Builder Option(Integer Option) {
        this.Option = Option;
        return this;
    }

    @Override
    public final Chat2Ack build() {
        checkRequiredFields();
        return new Chat2Ack(this);
    }
}
