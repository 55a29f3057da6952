/*
 * Builder for PoiClubsInfo that gathers a Poi, a list of PoiClubInfo entries and two counts.
 * Setters chain, and build() applies no required-field check.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class PoiClubsInfo$Builder extends Message.Builder<PoiClubsInfo>
{

    public Poi Poi;
    public List<PoiClubInfo> Club;
    public Integer ReturnNumber;
    public Integer TotalNumber;

    public final PoiClubsInfo build()
    {
        return new PoiClubsInfo(this);
    }

    /**
     * The setter stores the caller's list itself, and the PoiClubsInfo constructor later makes its
     * own unmodifiable copy. Changes made to the list before build() are therefore included, and
     * changes made after are not.
     */
    public final PoiClubsInfo$Builder Club(List<PoiClubInfo> list)
    {
        Club = list;
        return this;
    }

    public final PoiClubsInfo$Builder Poi(Poi poi)
    {
        Poi = poi;
        return this;
    }

    public final PoiClubsInfo$Builder ReturnNumber(Integer integer)
    {
        ReturnNumber = integer;
        return this;
    }

    public final PoiClubsInfo$Builder TotalNumber(Integer integer)
    {
        TotalNumber = integer;
        return this;
    }

    public PoiClubsInfo$Builder()
    {
    }

    public PoiClubsInfo$Builder(PoiClubsInfo poiClubsInfo)
    {
        super(poiClubsInfo);
        if(poiClubsInfo != null)
        {
            Poi = poiClubsInfo.Poi;
            // The list is taken through copyOf, so the builder's list can be edited independently
            // of the message's list.
            Club = PoiClubsInfo.copyOf(poiClubsInfo.Club);
            ReturnNumber = poiClubsInfo.ReturnNumber;
            TotalNumber = poiClubsInfo.TotalNumber;
        }
    }
}
