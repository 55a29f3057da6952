/*
 * Immutable chat message carrying a sender id and raw message bytes, both required, plus an
 * optional 32-bit timestamp and an optional remote message id. The field tags are 1, 2, 4 and 5,
 * and no field uses tag 3. equals compares all four fields in order, and hashCode folds them into
 * a cached int.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ChatInfo extends Message {

    public static final Integer DEFAULT_FROMID = 0;
    /**
     * ByteString.EMPTY is the default for the bytes field, but the constructor itself leaves an
     * unset Message as null.
     */
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_REMOTEMSGID = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = INT32)
    public final Integer FromId;

    /**
     * The payload is kept as raw bytes; this class does not decode it.
     */
    @ProtoField(label = REQUIRED, tag = 2, type = BYTES)
    public final ByteString Message;

    @ProtoField(tag = 4, type = INT32)
    public final Integer Timestamp;

    @ProtoField(tag = 5, type = INT32)
    public final Integer RemoteMsgId;

    /**
     * The constructor is package-private and performs no checks, so it relies on the builder's
     * build() to have verified FromId and Message.
     */
    ChatInfo(ChatInfo$Builder builder) {
        super(builder);
        this.FromId = builder.FromId;
        this.Message = builder.Message;
        this.Timestamp = builder.Timestamp;
        this.RemoteMsgId = builder.RemoteMsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatInfo)) return false;
        ChatInfo o = (ChatInfo) other;
        return equals(FromId, o.FromId)
                && equals(Message, o.Message)
                && equals(Timestamp, o.Timestamp)
                && equals(RemoteMsgId, o.RemoteMsgId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // 0 marks the cache as empty, so a message whose hash really is 0 recomputes it on every
        // call.
        if (result == 0) {
            result = FromId != null ? FromId.hashCode() : 0;
            result = result * 37 + (Message != null ? Message.hashCode() : 0);
            result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
            // Example: FromId 1, Message null, Timestamp 2 and RemoteMsgId null give
            // ((1*37+0)*37+2)*37+0 = 50727. Larger values overflow int and wrap, which does no
            // harm to a hash.
            result = result * 37 + (RemoteMsgId != null ? RemoteMsgId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
