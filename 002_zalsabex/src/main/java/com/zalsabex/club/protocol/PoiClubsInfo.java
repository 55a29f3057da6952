/*
 * Immutable Wire message listing clubs for one Poi. It holds an optional Poi (tag 1), a repeated
 * list of PoiClubInfo entries (tag 2), and two int32 counts, ReturnNumber (tag 3) and TotalNumber
 * (tag 4). The builder supplies the values and the constructor freezes the list. equals and the
 * cached hashCode cover all four fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo extends Message
{

    /**
     * The default for the Club list is an empty, unmodifiable list.
     */
    public static final List<PoiClubInfo> DEFAULT_CLUB = Collections.emptyList();
    public static final Integer DEFAULT_RETURNNUMBER;
    public static final Integer DEFAULT_TOTALNUMBER;
    @ProtoField(tag = 1)
    public final Poi Poi;
    @ProtoField(
        tag = 2,
        label = com.squareup.wire.Message.Label.REPEATED
    )
    public final List<PoiClubInfo> Club;
    @ProtoField(
        tag = 3,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer ReturnNumber;
    @ProtoField(
        tag = 4,
        type = com.squareup.wire.Message.Datatype.INT32
    )
    public final Integer TotalNumber;

    PoiClubsInfo(PoiClubsInfo$Builder poiclubsinfo_builder)
    {
        super(poiclubsinfo_builder);
        Poi = poiclubsinfo_builder.Poi;
        // immutableCopyOf freezes the list, so neither the builder nor callers can change the
        // message's Club entries after build().
        Club = immutableCopyOf(poiclubsinfo_builder.Club);
        ReturnNumber = poiclubsinfo_builder.ReturnNumber;
        TotalNumber = poiclubsinfo_builder.TotalNumber;
    }


    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof PoiClubsInfo))
            return false;
        obj = (PoiClubsInfo)obj;
        return equals(Poi, ((PoiClubsInfo) (obj)).Poi) && equals(Club, ((PoiClubsInfo) (obj)).Club) && equals(ReturnNumber, ((PoiClubsInfo) (obj)).ReturnNumber) && equals(TotalNumber, ((PoiClubsInfo) (obj)).TotalNumber);
    }

    public final int hashCode()
    {
        // The hash folds Poi, Club, ReturnNumber and TotalNumber with a factor of 37, counting
        // null as 0. For example, a null Poi, an empty list (hash 1), 3 and 7 give ((0 + 1)*37 +
        // 3)*37 + 7 = 1487.
        int l = hashCode;
        int k = l;
        if(l == 0)
        {
            // i starts at 0, so a null TotalNumber contributes 0 without needing an else branch.
            int i = 0;
            int j;
            if(Poi != null)
                k = Poi.hashCode();
            else
                k = 0;
            if(Club != null)
                l = Club.hashCode();
            else
                l = 0;
            if(ReturnNumber != null)
                j = ReturnNumber.hashCode();
            else
                j = 0;
            if(TotalNumber != null)
                i = TotalNumber.hashCode();
            i = ((k * 37 + l) * 37 + j) * 37 + i;
            hashCode = i;
            k = i;
        }
        return k;
    }

    static 
    {
        DEFAULT_RETURNNUMBER = Integer.valueOf(0);
        DEFAULT_TOTALNUMBER = Integer.valueOf(0);
    }
}
