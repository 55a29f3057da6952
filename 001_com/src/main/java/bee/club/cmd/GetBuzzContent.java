/*
 * Holds a protobuf request with a string request id, an int32 club id and a repeated int64 list of
 * buzz ids. It is filled only from GetBuzzContent$Builder. equals and hashCode cover exactly these
 * three fields, in the same order as the tags.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzContent extends Message {

    /**
     * The constructor does not apply these defaults, so unset builder fields become null fields
     * here.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    /**
     * REPEATED marks the list as a protobuf repeated field; the tag number must stay stable for
     * wire compatibility.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> BuzzIds;

    GetBuzzContent(GetBuzzContent$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        // The list is passed through immutableCopyOf rather than assigned as given.
        this.BuzzIds = immutableCopyOf(builder.BuzzIds);
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetBuzzContent)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetBuzzContent) object).RequestId)) {
            result = false;
        } else if (!equals(this.ClubId, ((GetBuzzContent) object).ClubId)
                || !equals(this.BuzzIds, ((GetBuzzContent) object).BuzzIds)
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
            int n3 = this.BuzzIds != null ? this.BuzzIds.hashCode() : 0;
            // Computes (RequestId*37 + ClubId)*37 + BuzzIds, with null treated as 0. For example,
            // a null id, club 0 and the list [1] (list hash 31+1 = 32) give 32. The value is
            // cached in the inherited hashCode field, but only when it is nonzero.
            hash = ((n2 + hash) * 37 + n3);
            this.hashCode = hash;
        }
        return hash;
    }

}
