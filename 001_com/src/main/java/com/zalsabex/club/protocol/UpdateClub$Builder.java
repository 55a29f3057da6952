package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

/**
 * Builder for UpdateClub; ClubInfo is stored by reference and no field is checked at build time.
 */
public final class UpdateClub$Builder extends Message.Builder<UpdateClub>
{

    public String RequestId;
    public Boolean UnderReview;
    public Club ClubInfo;

    public final UpdateClub build()
    {
        return new UpdateClub(this);
    }

    public final UpdateClub$Builder ClubInfo(Club club)
    {
        ClubInfo = club;
        return this;
    }

    public final UpdateClub$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final UpdateClub$Builder UnderReview(Boolean boolean1)
    {
        UnderReview = boolean1;
        return this;
    }

    public UpdateClub$Builder()
    {
    }

    /**
     * Copies the fields of an existing message, sharing its ClubInfo reference; null leaves every
     * field unset.
     */
    public UpdateClub$Builder(UpdateClub updateclub)
    {
        super(updateclub);
        if (updateclub != null)
        {
            RequestId = updateclub.RequestId;
            UnderReview = updateclub.UnderReview;
            ClubInfo = updateclub.ClubInfo;
        }
    }
}
