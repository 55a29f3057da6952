/*
 * Mutable builder for LocalChatInfo with chaining setters for the Message bytes, Timestamp, Status
 * and MsgId; build() validates and hands itself to LocalChatInfo's package-private constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LocalChatInfo$Builder extends Message.Builder<LocalChatInfo> {
    public ByteString Message;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalChatInfo$Builder() {
    }

    /**
     * A null message gives an empty builder; otherwise the four references are copied, and the
     * ByteString is shared, not duplicated.
     */
    public LocalChatInfo$Builder(LocalChatInfo message) {
        super(message);
        if (message != null) {
            this.Message = message.Message;
            this.Timestamp = message.Timestamp;
            this.Status = message.Status;
            this.MsgId = message.MsgId;
        }
    }

    public final LocalChatInfo$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final LocalChatInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalChatInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalChatInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalChatInfo build() {
        // Message and Timestamp are REQUIRED, so a builder missing either is rejected before
        // construction.
        checkRequiredFields();
        return new LocalChatInfo(this);
    }
}
