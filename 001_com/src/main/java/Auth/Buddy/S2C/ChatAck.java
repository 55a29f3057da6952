/*
 * Immutable acknowledgement with a required 32-bit MsgId at tag 1 and an optional Option at tag 2.
 * It matches Chat2Ack except that MsgId here is INT32 rather than INT64. Fields are copied
 * straight from the builder.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ChatAck extends Message {

    /**
     * The constructor never falls back to these values, so unset fields stay null.
     */
    public static final Integer DEFAULT_MSGID = 0;
    public static final Integer DEFAULT_OPTION = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = INT32)
    public final Integer MsgId;

    @ProtoField(tag = 2, type = INT32)
    public final Integer Option;

    ChatAck(ChatAck$Builder builder) {
        super(builder);
        this.MsgId = builder.MsgId;
        this.Option = builder.Option;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatAck)) return false;
        ChatAck o = (ChatAck) other;
        return equals(MsgId, o.MsgId) && equals(Option, o.Option);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: MsgId 3 and Option null give 3*37+0 = 111. The result is stored, so later
            // calls skip the arithmetic unless it came out as 0.
            result = MsgId != null ? MsgId.hashCode() : 0;
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
