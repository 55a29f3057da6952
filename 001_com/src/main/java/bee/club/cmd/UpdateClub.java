/*
 * Immutable request pairing a Club record with an UnderReview flag and an optional request id, and
 * only UpdateClub$Builder can make one.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateClub extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_UNDERREVIEW = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean UnderReview;

    /**
     * No datatype is given, so the annotation's default applies and marks this field as a nested
     * message.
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
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UpdateClub)) return false;
        UpdateClub o = (UpdateClub) obj;
        // ClubInfo is compared through Club's own equals, so UpdateClub equality depends on how
        // Club defines it.
        return equals(RequestId, o.RequestId)
                && equals(UnderReview, o.UnderReview)
                && equals(ClubInfo, o.ClubInfo);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // An unset UnderReview adds 0, while Boolean.hashCode gives 1231 for true and 1237 for
        // false.
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (UnderReview != null ? UnderReview.hashCode() : 0);
            result = result * 37 + (ClubInfo != null ? ClubInfo.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
