/*
 * Chained builder for PoiClubInfo. Each setter stores its argument and returns this builder. The
 * copy constructor seeds the three fields from an existing message when it is non-null, and
 * build() passes the builder to the package-private PoiClubInfo constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;

public final class PoiClubInfo$Builder
  extends Message.Builder<PoiClubInfo>
{
  public Club Club;
  public Integer ClubLevel;
  public Integer MemberCount;
  
  public PoiClubInfo$Builder() {}
  
  public PoiClubInfo$Builder(PoiClubInfo info)
  {
    super(info);
    if (info != null)
    {
      this.Club = info.Club;
      this.ClubLevel = info.ClubLevel;
      this.MemberCount = info.MemberCount;
    }
  }
  
  public final PoiClubInfo$Builder Club(Club club)
  {
    this.Club = club;
    return this;
  }
  
  public final PoiClubInfo$Builder ClubLevel(Integer clubLevel)
  {
    this.ClubLevel = clubLevel;
    return this;
  }
  
  public final PoiClubInfo$Builder MemberCount(Integer memberCount)
  {
    this.MemberCount = memberCount;
    return this;
  }
  
  @Override
  public final PoiClubInfo build()
  {
    return new PoiClubInfo(this);
  }
}
