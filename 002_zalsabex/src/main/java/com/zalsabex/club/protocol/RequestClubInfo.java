/*
 * Immutable request asking for info on a list of clubs, with a request id and an UnderReview flag.
 * It is made from RequestClubInfo$Builder, and equality and hashing cover all three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestClubInfo extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = false;
    public static final List<Integer> DEFAULT_CLUBIDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Encoded as BOOL under tag 2; DEFAULT_UNDERREVIEW offers false as the fallback when the field
     * is null.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;

    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> ClubIds;

    RequestClubInfo(RequestClubInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UnderReview = builder.UnderReview;
        // The scalar fields are assigned directly, while the list goes through the inherited
        // immutableCopyOf helper.
        this.ClubIds = immutableCopyOf(builder.ClubIds);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestClubInfo)) return false;
        RequestClubInfo o = (RequestClubInfo) other;
        return equals(RequestId, o.RequestId)
                && equals(UnderReview, o.UnderReview)
                && equals(ClubIds, o.ClubIds);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
            // The list hash is order-sensitive, so ClubIds [1, 2] and [2, 1] give different
            // results and the two messages are unequal.
            result = result * 37 + (ClubIds != null ? ClubIds.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
