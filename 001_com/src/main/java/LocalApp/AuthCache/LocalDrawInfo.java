/*
 * Pairs a LocalDrawRawInfo with an int32 Timestamp, both REQUIRED, plus an optional int32 Status
 * and string MsgId, as an immutable Wire protobuf message. Instances come from
 * LocalDrawInfo$Builder, whose build() checks the required fields and then calls the
 * package-private constructor. equals() and hashCode() cover all four fields in tag order, and the
 * hash is cached in the inherited hashCode field.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalDrawInfo extends Message {
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalDrawRawInfo Draw;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    /**
     * Builder values are copied as they are, so unset optional fields stay null instead of taking
     * the DEFAULT_ constants.
     */
    LocalDrawInfo(LocalDrawInfo$Builder builder) {
        super(builder);
        this.Draw = builder.Draw;
        this.Timestamp = builder.Timestamp;
        this.Status = builder.Status;
        this.MsgId = builder.MsgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocalDrawInfo)) {
            return false;
        }
        LocalDrawInfo o = (LocalDrawInfo) other;
        if (equals(this.Draw, o.Draw) && equals(this.Timestamp, o.Timestamp) && equals(this.Status, o.Status) && equals(this.MsgId, o.MsgId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // i starts at 0 so that a null MsgId contributes nothing to the sum.
        int i = 0;
        int result = this.hashCode;
        // A cached nonzero hash is reused; a result of 0 is recomputed on every call.
        if (result != 0) {
            return result;
        }
        int hashCode;
        if (this.Draw != null) {
            hashCode = this.Draw.hashCode();
        } else {
            hashCode = 0;
        }
        // Fields are folded in as running value times 37 plus the next hash: Draw hashing to 2,
        // Timestamp 3, Status 1 and MsgId null give ((2*37+3)*37+1)*37 = 105450.
        int i2 = hashCode * 37;
        if (this.Timestamp != null) {
            hashCode = this.Timestamp.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (i2 + hashCode) * 37;
        if (this.Status != null) {
            hashCode = this.Status.hashCode();
        } else {
            hashCode = 0;
        }
        i2 = (hashCode + i2) * 37;
        if (this.MsgId != null) {
            i = this.MsgId.hashCode();
        }
        i += i2;
        this.hashCode = i;
        return i;
    }
}
