package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for LocalChatUpdateMsgInfo. Message must be set before build(); GenerateTime may stay
 * null.
 */
public final class LocalChatUpdateMsgInfo$Builder extends Message.Builder<LocalChatUpdateMsgInfo> {
    public ByteString Message;
    public Integer GenerateTime;

    public LocalChatUpdateMsgInfo$Builder() {
    }

    /**
     * A null message leaves both fields null.
     */
    public LocalChatUpdateMsgInfo$Builder(LocalChatUpdateMsgInfo message) {
        super(message);
        if (message != null) {
            this.Message = message.Message;
            this.GenerateTime = message.GenerateTime;
        }
    }

    public final LocalChatUpdateMsgInfo$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final LocalChatUpdateMsgInfo$Builder GenerateTime(Integer GenerateTime) {
        this.GenerateTime = GenerateTime;
        return this;
    }

    @Override
    public final LocalChatUpdateMsgInfo build() {
        // Rejects a builder whose Message is still null.
        checkRequiredFields();
        return new LocalChatUpdateMsgInfo(this);
    }
}
