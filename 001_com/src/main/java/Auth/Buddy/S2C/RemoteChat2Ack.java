/*
 * Immutable Wire acknowledgement carrying two required fields, an int FromId and a 64-bit MsgId,
 * built through RemoteChat2Ack$Builder, with value equality and a cached hash over both.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteChat2Ack extends Message {
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer FromId;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT64)
    public final Long MsgId;

    RemoteChat2Ack(RemoteChat2Ack$Builder builder) {
        super(builder);
        this.FromId = builder.FromId;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoteChat2Ack)) {
            return false;
        }
        RemoteChat2Ack o = (RemoteChat2Ack) other;
        if (!(equals(this.FromId, o.FromId) && equals(this.MsgId, o.MsgId))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Zero marks an uncached hash, so a pair that hashes to 0, such as both fields 0, is
        // recomputed on each call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Computes FromId*37 + MsgId.hashCode(), where Long.hashCode XORs the high and low 32
        // bits; e.g. FromId 1 and MsgId 2 give 37 + 2 = 39.
        int result = ((this.FromId != null ? this.FromId.hashCode() : 0) * 37) + (this.MsgId != null ? this.MsgId.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
