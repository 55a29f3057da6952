/*
 * Builder for ChatInfo. The sender id and message bytes are required, while the timestamp and
 * remote message id are optional. build() checks the required pair before it creates the immutable
 * message, and each setter returns the builder for chaining.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo> {

    public Integer FromId;
    public ByteString Message;
    public Integer Timestamp;
    public Integer RemoteMsgId;

    public ChatInfo$Builder() {
    }

    public ChatInfo$Builder(ChatInfo message) {
        super(message);
        if (message == null) return;
        this.FromId = message.FromId;
        // ByteString is immutable, so sharing the same instance with the source message is enough.
        this.Message = message.Message;
        this.Timestamp = message.Timestamp;
        this.RemoteMsgId = message.RemoteMsgId;
    }

    public final ChatInfo$Builder FromId(Integer FromId) {
        this.FromId = FromId;
        return this;
    }

    public final ChatInfo$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final ChatInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final ChatInfo$Builder RemoteMsgId(Integer RemoteMsgId) {
        this.RemoteMsgId = RemoteMsgId;
        return this;
    }

    @Override
    public final ChatInfo build() {
        // Throws when FromId or Message is null; Timestamp and RemoteMsgId may be left unset.
        checkRequiredFields();
        return new ChatInfo(this);
    }
}
