/*
 * Holds a protobuf request made of a string request id, an int32 club id and a repeated int64 list
 * of buzz ids. It can only be created through GetBuzzCommentSimple$Builder, since the constructor
 * is package-private. equals and hashCode both walk the same three fields in declaration order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzCommentSimple extends Message {

    /**
     * The constructor never reads these defaults, so a field left unset on the builder stays null
     * in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();
    /**
     * Tag numbers identify each field on the wire; renumbering one breaks decoding with peers that
     * use the old tags.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> BuzzIds;

    GetBuzzCommentSimple(GetBuzzCommentSimple$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.BuzzIds = immutableCopyOf(builder.BuzzIds);
    }

    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            result = true;
        } else if (!(object instanceof GetBuzzCommentSimple)) {
            result = false;
        } else if (!equals(this.RequestId, ((GetBuzzCommentSimple) object).RequestId)) {
            result = false;
        } else if (!equals(this.ClubId, ((GetBuzzCommentSimple) object).ClubId)
                || !equals(this.BuzzIds, ((GetBuzzCommentSimple) object).BuzzIds)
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
            // Computes (RequestId*37 + ClubId)*37 + BuzzIds, with null counted as 0. For example,
            // a null id, club 5 and an empty list (list hash 1) give 5*37+1 = 186. A result of 0
            // is recomputed on every call, because 0 marks the cache as unset.
            hash = ((n2 + hash) * 37 + n3);
            this.hashCode = hash;
        }
        return hash;
    }
}
