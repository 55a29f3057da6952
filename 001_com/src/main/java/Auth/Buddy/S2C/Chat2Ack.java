/*
 * Immutable acknowledgement carrying a required 64-bit MsgId at tag 1 and an optional 32-bit
 * Option at tag 2. It differs from ChatAck only in the width of MsgId. equals and hashCode cover
 * both fields, and null matches null.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Chat2Ack extends Message {

    /**
     * The constructor does not apply these defaults, so an unset Option stays null, not 0.
     */
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_OPTION = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = INT64)
    public final Long MsgId;

    @ProtoField(tag = 2, type = INT32)
    public final Integer Option;

    Chat2Ack(Chat2Ack$Builder builder) {
        super(builder);
        this.MsgId = builder.MsgId;
        this.Option = builder.Option;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Chat2Ack)) return false;
        Chat2Ack o = (Chat2Ack) other;
        return equals(MsgId, o.MsgId) && equals(Option, o.Option);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode folds the high and low halves together. Example: MsgId 5 and Option 2
            // give 5*37+2 = 187.
            result = MsgId != null ? MsgId.hashCode() : 0;
            result = result * 37 + (Option != null ? Option.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
