/*
 * Immutable Wire protobuf message combining a nested Club message (tag 1), a nested Poi message
 * (tag 2) and three INT32 counts (tags 3 to 5). It is built either through the public
 * five-argument constructor or through ClubInfo$Builder.build(); both paths assign the final
 * fields in one package-private constructor. equals compares all five fields in order, and
 * hashCode combines them with multiplier 37 and caches the result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubInfo extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * Only the integer fields have DEFAULT_ constants, and no constructor here applies them; unset
     * fields remain null.
     */
    public static final Integer DEFAULT_CLUBLEVEL = Integer.valueOf(0);
    public static final Integer DEFAULT_MEMBERCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_MYBUDDYCOUNT = Integer.valueOf(0);
    /**
     * The field shares its type's name, so in expressions inside this class Club refers to the
     * field; reaching the class's static members needs the qualified name.
     */
    @ProtoField(tag=1)
    public final Club Club;
    @ProtoField(tag=2)
    public final Poi Poi;
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer ClubLevel;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer MemberCount;
    @ProtoField(tag=5, type=Message.Datatype.INT32)
    public final Integer MyBuddyCount;
    
    /**
     * The fresh builder exists only for the base constructor; the five values come directly from
     * the arguments.
     */
    public ClubInfo(Club club, Poi poi, Integer clubLevel, Integer memberCount, Integer myBuddyCount) {
        this(new ClubInfo$Builder(), club, poi, clubLevel, memberCount, myBuddyCount);
    }

    ClubInfo(ClubInfo$Builder builder, Club club, Poi poi, Integer clubLevel, Integer memberCount, Integer myBuddyCount) {
        super(builder);
        this.Club = club;
        this.Poi = poi;
        this.ClubLevel = clubLevel;
        this.MemberCount = memberCount;
        this.MyBuddyCount = myBuddyCount;
    }

    ClubInfo(ClubInfo$Builder source) {
        // The source fields are read before delegation, so the message reflects the builder's
        // values at build() time.
        this(source, source.Club, source.Poi, source.ClubLevel, source.MemberCount, source.MyBuddyCount);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean i = true;
        // Returns true for the same reference and false for null or any non-ClubInfo. Otherwise
        // fields are checked in order, and Club and Poi are compared through their own equals.
        if (other != this)
        {
            boolean bool = other instanceof ClubInfo;
            i = false;
            if (bool)
            {
                ClubInfo that = (ClubInfo)other;
                boolean bool2 = equals(this.Club, that.Club);
                i = false;
                if (bool2)
                {
                    boolean bool3 = equals(this.Poi, that.Poi);
                    i = false;
                    if (bool3)
                    {
                        boolean bool4 = equals(this.ClubLevel, that.ClubLevel);
                        i = false;
                        if (bool4)
                        {
                            boolean bool5 = equals(this.MemberCount, that.MemberCount);
                            i = false;
                            if (bool5)
                            {
                                boolean bool6 = equals(this.MyBuddyCount, that.MyBuddyCount);
                                i = false;
                                if (bool6) {
                                    i = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        // A computed hash of exactly 0 is indistinguishable from "not cached" and is recomputed
        // each call. Example: Club and Poi null, ClubLevel 3, MemberCount 10, MyBuddyCount 2. That
        // gives i3 = (3+0)*37 = 111 and i = (10+111)*37 + 2 = 4479.
        if (i == 0)
        {
            int i1 = (this.Club != null ? this.Club.hashCode() : 0) * 37;
            int i2 = ((this.Poi != null ? this.Poi.hashCode() : 0) + i1) * 37;
            int i3 = ((this.ClubLevel != null ? this.ClubLevel.hashCode() : 0) + i2) * 37;
            i = ((this.MemberCount != null ? this.MemberCount.hashCode() : 0) + i3) * 37
                    + (this.MyBuddyCount != null ? this.MyBuddyCount.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
