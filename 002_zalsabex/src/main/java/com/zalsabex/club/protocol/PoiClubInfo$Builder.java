/*
 * Builder for PoiClubInfo that collects a Club record, a club level and a member count. Setters
 * chain, and build() constructs the message without any required-field check, so unset fields stay
 * null.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class PoiClubInfo$Builder extends Message.Builder<PoiClubInfo>
{

    public Club Club;
    public Integer ClubLevel;
    public Integer MemberCount;

    public final PoiClubInfo build()
    {
        return new PoiClubInfo(this);
    }

    public final PoiClubInfo$Builder Club(Club club)
    {
        Club = club;
        return this;
    }

    public final PoiClubInfo$Builder ClubLevel(Integer integer)
    {
        ClubLevel = integer;
        return this;
    }

    public final PoiClubInfo$Builder MemberCount(Integer integer)
    {
        MemberCount = integer;
        return this;
    }

    public PoiClubInfo$Builder()
    {
    }

    /**
     * Copy constructor for editing an existing PoiClubInfo. The Club object is shared by
     * reference, not copied.
     */
    public PoiClubInfo$Builder(PoiClubInfo poiClubInfo)
    {
        super(poiClubInfo);
        if(poiClubInfo != null)
        {
            Club = poiClubInfo.Club;
            ClubLevel = poiClubInfo.ClubLevel;
            MemberCount = poiClubInfo.MemberCount;
        }
    }
}
