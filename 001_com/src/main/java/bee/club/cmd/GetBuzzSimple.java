/*
 * Holds a protobuf request of five scalar fields: request id, club id, last buzz id, request count
 * and a sticky-buzz flag. Instances are made only from GetBuzzSimple$Builder. equals compares the
 * fields in tag order, and hashCode folds them in the same order with multiplier 37.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetBuzzSimple extends Message {

    /**
     * These constants are not consulted by the constructor, so any field the builder never set
     * stays null in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Long DEFAULT_LASTBUZZID = 0L;
    public static final Integer DEFAULT_REQUESTNUM = 0;
    public static final Boolean DEFAULT_NEEDSTICKYBUZZ = false;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    /**
     * The int64 wire type maps to a Long here, and int32 fields map to Integer.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long LastBuzzid;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer RequestNum;
    @ProtoField(tag = 5, type = Message.Datatype.BOOL)
    public final Boolean NeedStickyBuzz;

    GetBuzzSimple(GetBuzzSimple$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.LastBuzzid = builder.LastBuzzid;
        this.RequestNum = builder.RequestNum;
        this.NeedStickyBuzz = builder.NeedStickyBuzz;
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetBuzzSimple)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetBuzzSimple) object).RequestId)) {
            result = false;
        } else if (!equals(this.ClubId, ((GetBuzzSimple) object).ClubId)
                || !equals(this.LastBuzzid, ((GetBuzzSimple) object).LastBuzzid)
                || !equals(this.RequestNum, ((GetBuzzSimple) object).RequestNum)
                || !equals(this.NeedStickyBuzz, ((GetBuzzSimple) object).NeedStickyBuzz)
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
            // The locals n, n2 and hash are reused for later terms, so the order of these
            // assignments decides the result.
            int n3 = (n2 + hash) * 37;
            hash = this.LastBuzzid != null ? this.LastBuzzid.hashCode() : 0;
            n2 = (n3 + hash) * 37;
            hash = this.RequestNum != null ? this.RequestNum.hashCode() : 0;
            n = this.NeedStickyBuzz != null ? this.NeedStickyBuzz.hashCode() : 0;
            // The result is
            // ((((RequestId*37+ClubId)*37+LastBuzzid)*37+RequestNum)*37+NeedStickyBuzz), with null
            // as 0 and silent int overflow. For example, only ClubId 2 set gives 2*50653 = 101306,
            // and only NeedStickyBuzz true gives 1231.
            hash = (n2 + hash) * 37 + n;
            this.hashCode = hash;
        }
        return hash;
    }
}
