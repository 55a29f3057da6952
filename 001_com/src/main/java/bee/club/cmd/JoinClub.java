/*
 * Carries a protobuf join request with a string request id, an int32 club id, a string comment and
 * a double distance, created only from JoinClub$Builder. equals and hashCode both cover the four
 * fields in tag order, not in the order the constants are declared.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinClub extends Message {

    /**
     * None of these defaults is applied by the constructor, so unset builder fields stay null.
     */
    public static final String DEFAULT_COMMENT = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Double DEFAULT_DISTANCE = 0.0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Comment;
    /**
     * The DOUBLE wire type maps to a boxed Double, which may be null when unset.
     */
    @ProtoField(tag = 4, type = Message.Datatype.DOUBLE)
    public final Double Distance;

    JoinClub(JoinClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.Comment = builder.Comment;
        this.Distance = builder.Distance;
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof JoinClub)) {
            result = false;
        } else if (!equals(this.RequestId, ((JoinClub) object).RequestId)) {
            result = false;
        } else if (!equals(this.ClubId, ((JoinClub) object).ClubId)
                || !equals(this.Comment, ((JoinClub) object).Comment)
                || !equals(this.Distance, ((JoinClub) object).Distance)
        ) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            int n = this.RequestId != null ? this.RequestId.hashCode() : 0;
            int n2 = n * 37;
            hash = this.ClubId != null ? this.ClubId.hashCode() : 0;
            int n3 = (n2 + hash) * 37;
            hash = this.Comment != null ? this.Comment.hashCode() : 0;
            n = this.Distance != null ? this.Distance.hashCode() : 0;
            // Computes ((RequestId*37+ClubId)*37+Comment)*37+Distance, with null as 0 and silent
            // int overflow. For example, ClubId 3 with every other field null gives 3*1369 = 4107.
            // A zero result is recomputed on every call.
            hash = (n3 + hash) * 37 + n;
            this.hashCode = hash;
        }
        return hash;
    }

}
