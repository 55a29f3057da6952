/*
 * Holds a protobuf request of four scalar fields: request id, club id, last buzz id and requested
 * count. It is built only through GetPublicBuzzSimple$Builder. equals and hashCode walk these
 * fields in tag order, with multiplier 37 in the hash.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPublicBuzzSimple extends Message {

    /**
     * The constructor does not substitute these defaults; an unset builder field becomes a null
     * field.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long DEFAULT_LASTBUZZID = 0L;
    public static final Integer DEFAULT_REQUESTNUM = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long LastBuzzid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RequestNum;

    GetPublicBuzzSimple(GetPublicBuzzSimple$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.LastBuzzid = builder.LastBuzzid;
        this.RequestNum = builder.RequestNum;
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetPublicBuzzSimple)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetPublicBuzzSimple) object).RequestId)) {
            result = false;
        } else if (!equals(this.ClubId, ((GetPublicBuzzSimple) object).ClubId)
                || !equals(this.LastBuzzid, ((GetPublicBuzzSimple) object).LastBuzzid)
                || !equals(this.RequestNum, ((GetPublicBuzzSimple) object).RequestNum)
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
            // The locals n and hash are reused for later terms, so reordering these lines changes
            // the hash.
            int n3 = (n2 + hash) * 37;
            hash = this.LastBuzzid != null ? this.LastBuzzid.hashCode() : 0;
            n = this.RequestNum != null ? this.RequestNum.hashCode() : 0;
            // The result is ((RequestId*37+ClubId)*37+LastBuzzid)*37+RequestNum, with null as 0.
            // For example, ClubId 1 and RequestNum 20 give (37+0)*37+20 = 1389. The value is
            // cached only when it is nonzero.
            hash = (n3 + hash) * 37 + n;
            this.hashCode = hash;
        }
        return hash;
    }
}
