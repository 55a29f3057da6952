/*
 * Mutable, chainable builder for ClubInfo, holding a nested Club and Poi message plus three
 * integer counters. Each setter stores its argument and returns this. build() passes the builder
 * to ClubInfo's package-private constructor, which reads the five fields into a new immutable
 * message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;
import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

public final class ClubInfo$Builder extends Message.Builder<ClubInfo>
{
    public Club Club;
    public Poi Poi;
    public Integer ClubLevel;
    public Integer MemberCount;
    public Integer MyBuddyCount;

    public ClubInfo$Builder()
    {
    }

    public ClubInfo$Builder(ClubInfo param)
    {
        // With a null param the fields stay null. Otherwise the references, including the nested
        // Club and Poi objects, are shared with param, not duplicated.
        super(param);
        if (param == null)
            return;
        this.Club = param.Club;
        this.Poi = param.Poi;
        this.ClubLevel = param.ClubLevel;
        this.MemberCount = param.MemberCount;
        this.MyBuddyCount = param.MyBuddyCount;
    }

    /**
     * The method, its parameter type and the field are all named Club, which Java permits because
     * methods, variables and types use separate namespaces.
     */
    public final ClubInfo$Builder Club(Club param)
    {
        this.Club = param;
        return this;
    }

    public final ClubInfo$Builder Poi(Poi param)
    {
        this.Poi = param;
        return this;
    }

    public final ClubInfo$Builder ClubLevel(Integer param)
    {
        this.ClubLevel = param;
        return this;
    }
    
    public final ClubInfo$Builder MemberCount(Integer param)
    {
        this.MemberCount = param;
        return this;
    }
    
    public final ClubInfo$Builder MyBuddyCount(Integer param)
    {
        this.MyBuddyCount = param;
        return this;
    }

    @Override
    public final ClubInfo build()
    {
        // Fields never set arrive in the message as null, since nothing here checks or defaults
        // them.
        return new ClubInfo(this);
    }
    
}
