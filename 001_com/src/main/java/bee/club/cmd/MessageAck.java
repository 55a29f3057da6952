/*
 * Immutable protobuf acknowledgement carrying a string request id, an int64 message id and an
 * int32 sender id, created through its builder. Value equality covers all three fields, and the
 * hash is cached after first use.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageAck extends Message {
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final Integer DEFAULT_FROMUSERID = Integer.valueOf(0);
    /**
     * Tags 1 to 3 identify the fields on the wire, so changing a tag breaks decoding by peers that
     * use the old numbering.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer FromUserId;

    MessageAck(MessageAck$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.MsgId = builder.MsgId;
        this.FromUserId = builder.FromUserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MessageAck)) {
            return false;
        } else {
            MessageAck o = (MessageAck)other;
            return equals(this.RequestId, o.RequestId) && equals(this.MsgId, o.MsgId) && equals(this.FromUserId, o.FromUserId);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: RequestId null, MsgId 5 and FromUserId 7 give (0*37+5)*37+7 = 192, which is
        // stored for later calls. A result of 0 is never cached.
        if (result == 0) {
            int result1 = this.RequestId != null?this.RequestId.hashCode():0;
            result1 = result1 * 37 + (this.MsgId != null?this.MsgId.hashCode():0);
            result1 = result1 * 37 + (this.FromUserId != null?this.FromUserId.hashCode():0);
            this.hashCode = result1;
            return result1;
        } else {
            return result;
        }
    }
}
