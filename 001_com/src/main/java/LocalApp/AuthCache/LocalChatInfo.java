/*
 * Immutable Wire message for one chat entry: a required bytes Message (tag 1) and a required int32
 * Timestamp (tag 2), with optional Status and MsgId. It is built through LocalChatInfo$Builder;
 * equals and hashCode cover all four fields in tag order, and the hash is cached after the first
 * non-zero result.
 */
package LocalApp.AuthCache;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalChatInfo extends Message {
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;
    /**
     * The annotations spell out com.squareup.wire.Message because inside this class the simple
     * name Message would resolve to the ByteString field below, not the Wire class.
     */
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire.Message.Datatype.BYTES)
    public final ByteString Message;
    @ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.STRING)
    public final String MsgId;

    LocalChatInfo(LocalChatInfo$Builder builder) {
        super(builder);
        this.Message = builder.Message;
        this.Timestamp = builder.Timestamp;
        this.Status = builder.Status;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean isEqual = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalChatInfo)) {
            return false;
        }
        LocalChatInfo o = (LocalChatInfo) other;
        // The Message bytes compare through ByteString.equals, by content, and all four fields
        // must match.
        if (!(equals(this.Message, o.Message) && equals(this.Timestamp, o.Timestamp) && equals(this.Status, o.Status) && equals(this.MsgId, o.MsgId))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Example: with only Message (hash h) and Timestamp 7 set, the result is ((h*37+7)*37)*37,
        // as the null Status and MsgId each add 0.
        result = (this.Message != null ? this.Message.hashCode() : 0) * 37;
        result = (result + (this.Timestamp != null ? this.Timestamp.hashCode() : 0)) * 37;
        result = (result + (this.Status != null ? this.Status.hashCode() : 0)) * 37;
        result += this.MsgId != null ? this.MsgId.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
