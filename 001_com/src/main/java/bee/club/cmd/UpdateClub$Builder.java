/*
 * Chained builder for UpdateClub holding a request id, an UnderReview flag and a nested Club
 * record. build() runs no required-field check, since none of the three fields is required, so any
 * of them may reach the message as null.
 */
package bee.club.cmd;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class UpdateClub$Builder
        extends Message.Builder<UpdateClub> {

    public String RequestId;
    public Boolean UnderReview;
    public Club ClubInfo;

    public UpdateClub$Builder() {}

    public UpdateClub$Builder(UpdateClub message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.UnderReview = message.UnderReview;
        this.ClubInfo = message.ClubInfo;
    }

    public final UpdateClub$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final UpdateClub$Builder UnderReview(Boolean UnderReview) {
        this.UnderReview = UnderReview;
        return this;
    }

    /**
     * The Club reference is stored exactly as given and becomes the message's ClubInfo.
     */
    public final UpdateClub$Builder ClubInfo(Club ClubInfo) {
        this.ClubInfo = ClubInfo;
        return this;
    }

    @Override
    public final UpdateClub build() {
        return new UpdateClub(this);
    }
}
