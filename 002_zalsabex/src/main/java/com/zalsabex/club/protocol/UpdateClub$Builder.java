/*
 * Assembles an UpdateClub message from a request id, a review flag and a Club object. Values are
 * set as fields or through chained setters, and build() creates the immutable message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class UpdateClub$Builder
    extends Message.Builder<UpdateClub> {

    public String RequestId;
    public Boolean UnderReview;
    /**
     * This field holds a reference to the Club; setting or copying it shares that same object.
     */
    public Club ClubInfo;

    public UpdateClub$Builder() {

    }

    /**
     * Copies all three fields from an existing message. A null message leaves them null.
     */
    public UpdateClub$Builder(UpdateClub message) {
        super(message);
        if (message == null) {
            return;
        }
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

    public final UpdateClub$Builder ClubInfo(Club ClubInfo) {
        this.ClubInfo = ClubInfo;
        return this;
    }

    @Override
    public final UpdateClub build() {
        // No required-field check runs, so every field may be null.
        return new UpdateClub(this);
    }

}
