/*
 * Immutable Wire message for one call record: a required nested LocalCallRawInfo (tag 1), a
 * required int32 Timestamp (tag 2), and optional Status and MsgId. Instances come from
 * LocalCallInfo$Builder.build(); equality and hashing cover all four fields in tag order, and the
 * hash is cached after first use.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocalCallInfo extends Message {
    public static final String DEFAULT_MSGID = "";
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final LocalCallRawInfo Call;
    @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
    public final Integer Timestamp;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Status;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String MsgId;

    /**
     * Package-private, so code outside the package reaches it only through the builder and its
     * required-field check.
     */
    LocalCallInfo(LocalCallInfo$Builder builder) {
        super(builder);
        this.Call = builder.Call;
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
        if (!(other instanceof LocalCallInfo)) {
            return false;
        }
        LocalCallInfo o = (LocalCallInfo) other;
        if (!(equals(this.Call, o.Call) && equals(this.Timestamp, o.Timestamp) && equals(this.Status, o.Status) && equals(this.MsgId, o.MsgId))) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // 0 doubles as the not-yet-computed marker, so a hash that works out to 0 is recomputed on
        // each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Call.hashCode() caches inside the nested message too, so hashing the same call again
        // does not re-walk LocalCallRawInfo's fields.
        result = (this.Call != null ? this.Call.hashCode() : 0) * 37;
        result = (result + (this.Timestamp != null ? this.Timestamp.hashCode() : 0)) * 37;
        result = (result + (this.Status != null ? this.Status.hashCode() : 0)) * 37;
        result += this.MsgId != null ? this.MsgId.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
