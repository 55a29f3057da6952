/*
 * Wraps an immutable club update: a request id, a review flag and a nested Club message, each
 * under its own protobuf tag. It is created through UpdateClub$Builder. Equality and hashing
 * delegate to each field, including the Club's own equals and hashCode.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.STRING;

public final class UpdateClub
    extends Message {

    /**
     * These are defaults for null fields. Construction never applies them.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = false;
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = BOOL)
    public final Boolean UnderReview;
    /**
     * No datatype is given here, so the field's declared type, Club, marks it as a nested message.
     */
    @ProtoField(tag = 3)
    public final Club ClubInfo;

    UpdateClub(UpdateClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UnderReview = builder.UnderReview;
        this.ClubInfo = builder.ClubInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateClub)) {
            return false;
        }
        UpdateClub o = (UpdateClub) other;
        // ClubInfo is compared with Club.equals unless both sides are null.
        return equals(RequestId, o.RequestId) && equals(UnderReview, o.UnderReview) && equals(ClubInfo, o.ClubInfo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, RequestId null, UnderReview false and ClubInfo null give 0, 1237, then
        // 1237*37 = 45769. A non-null ClubInfo adds whatever Club.hashCode returns.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
            result = result * 37 + (ClubInfo != null ? ClubInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
