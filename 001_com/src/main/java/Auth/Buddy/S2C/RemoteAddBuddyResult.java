/*
 * Immutable Wire message with a required FromId and five optional numeric fields, among them a
 * 64-bit MsgId, created from RemoteAddBuddyResult$Builder. equals compares the six fields
 * pairwise, and hashCode folds them into a value cached on the instance.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoteAddBuddyResult extends Message {
    /**
     * The constructor does not apply these defaults: any field other than the checked FromId that
     * is unset in the builder stays null.
     */
    public static final Integer DEFAULT_FROMID = Integer.valueOf(0);
    public static final Integer DEFAULT_ACTION = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBTYPE = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer FromId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Action;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer SubType;

    RemoteAddBuddyResult(RemoteAddBuddyResult$Builder builder) {
        // The builder's build checks FromId before calling this constructor, which copies every
        // field as is with no further checks.
        super(builder);
        this.FromId = builder.FromId;
        this.Action = builder.Action;
        this.Type = builder.Type;
        this.MsgId = builder.MsgId;
        this.Timestamp = builder.Timestamp;
        this.SubType = builder.SubType;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof RemoteAddBuddyResult)) {
            return false;
        }
        RemoteAddBuddyResult o = (RemoteAddBuddyResult) other;
        // All six fields must match, and a null on one side equals only a null on the other.
        if (!(equals(this.FromId, o.FromId) && equals(this.Action, o.Action) && equals(this.Type, o.Type) && equals(this.MsgId, o.MsgId) && equals(this.Timestamp, o.Timestamp) && equals(this.SubType, o.SubType))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int fieldHash;
        // Builds ((((FromId*37 + Action)*37 + Type)*37 + MsgId)*37 + Timestamp)*37 + SubType with
        // nulls as 0, wrapping on overflow; e.g. FromId 1 with the rest null gives 37^5 =
        // 69343957.
        int result = ((this.FromId != null ? this.FromId.hashCode() : 0) * 37) + (this.Action != null ? this.Action.hashCode() : 0);
        int partial = ((result * 37) + (this.Type != null ? this.Type.hashCode() : 0)) * 37;
        if (this.MsgId != null) {
            fieldHash = this.MsgId.hashCode();
        } else {
            fieldHash = 0;
        }
        result = partial + fieldHash;
        partial = ((result * 37) + (this.Timestamp != null ? this.Timestamp.hashCode() : 0)) * 37;
        if (this.SubType != null) {
            fieldHash = this.SubType.hashCode();
        } else {
            fieldHash = 0;
        }
        result = partial + fieldHash;
        // The result is stored in the Message base class's hashCode field, and a result of 0 never
        // counts as cached.
        this.hashCode = result;
        return result;
    }
}
