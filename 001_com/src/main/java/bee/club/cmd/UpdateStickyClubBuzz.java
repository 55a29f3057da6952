/*
 * Immutable Wire protobuf message holding a request id, an int32 club id, an int32 operation type
 * and an int64 buzz id under tags 1 to 4, all optional. It is created through
 * UpdateStickyClubBuzz$Builder. Unset fields stay null instead of taking the DEFAULT_ values.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateStickyClubBuzz extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPTYPE = 0;
    public static final Long DEFAULT_BUZZID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Clubid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer OpType;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long Buzzid;

    UpdateStickyClubBuzz(UpdateStickyClubBuzz$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Clubid = builder.Clubid;
        this.OpType = builder.OpType;
        this.Buzzid = builder.Buzzid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof UpdateStickyClubBuzz))
            return false;
        else {
            UpdateStickyClubBuzz buzz = (UpdateStickyClubBuzz) other;
            // Two messages are equal only when all four fields match, with null matching null.
            return this.equals(this.RequestId, buzz.RequestId) && this.equals(this.Clubid, buzz.Clubid) && this.equals(this.OpType, buzz.OpType) && this.equals(this.Buzzid, buzz.Buzzid);
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Worked case with only Clubid = 5 set: result starts at 0, then (0*37+5)*37+0 = 185,
            // then 185*37+0 = 6845, which is cached.
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = (result * 37 + (this.Clubid != null ? this.Clubid.hashCode() : 0)) * 37 + (this.OpType != null ? this.OpType.hashCode() : 0);
            result = result * 37 + (this.Buzzid != null ? this.Buzzid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
