/*
 * Immutable Wire message joining a Club message (tag 1) with an int32 club level (tag 2) and an
 * int32 member count (tag 3), all optional. It is built only through PoiClubInfo$Builder and
 * serves as the element type of PoiClubsInfo's repeated Club list. Equality and a lazily cached
 * hash cover all three fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PoiClubInfo extends Message
{

    public static final Integer DEFAULT_CLUBLEVEL;
    public static final Integer DEFAULT_MEMBERCOUNT;
    /**
     * No explicit type is given, so Wire treats this field as a nested message of the declared
     * Club type.
     */
    @ProtoField(tag = 1)
    public final Club Club;
    @ProtoField(
        tag = 2,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer ClubLevel;
    @ProtoField(
        tag = 3,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer MemberCount;

    PoiClubInfo(PoiClubInfo$Builder poiclubinfo_builder)
    {
        super(poiclubinfo_builder);
        Club = poiclubinfo_builder.Club;
        ClubLevel = poiclubinfo_builder.ClubLevel;
        MemberCount = poiclubinfo_builder.MemberCount;
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PoiClubInfo))
            return false;
        obj = (PoiClubInfo)obj;
        return equals(Club, ((PoiClubInfo) (obj)).Club) && equals(ClubLevel, ((PoiClubInfo) (obj)).ClubLevel) && equals(MemberCount, ((PoiClubInfo) (obj)).MemberCount);
    }

    public final int hashCode()
    {
        // The hash combines as (Club*37 + ClubLevel)*37 + MemberCount, with null counting as 0.
        // For example, a null Club, level 2 and count 10 give (0 + 2)*37 + 10 = 84, which is
        // cached.
        int l = hashCode;
        int k = l;
        if(l == 0)
        {
            int i;
            int j;
            if(Club != null)
                k = Club.hashCode();
            else
                k = 0;
            if(ClubLevel != null)
                i = ClubLevel.hashCode();
            else
                i = 0;
            if(MemberCount != null)
                j = MemberCount.hashCode();
            else
                j = 0;
            l = k * 37 + i;
            k = l * 37 + j;
            hashCode = k;
        }
        return k;
    }

    static 
    {
        DEFAULT_CLUBLEVEL = Integer.valueOf(0);
        DEFAULT_MEMBERCOUNT = Integer.valueOf(0);
    }
}
