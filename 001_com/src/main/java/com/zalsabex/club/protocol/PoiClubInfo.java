/*
 * Immutable Wire message pairing a Club with an integer level and a member count. It is made
 * either by the three-argument constructor or by PoiClubInfo$Builder.build(), and both paths end
 * in the private constructor that assigns the fields. equals and hashCode cover all three fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Club;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PoiClubInfo
  extends Message
{
  public static final Integer DEFAULT_CLUBLEVEL;
  public static final Integer DEFAULT_MEMBERCOUNT;
  private static final long serialVersionUID = 0L;
  /**
   * Club is tag 1 and declares no Datatype, unlike the two INT32 counts at tags 2 and 3.
   */
  @ProtoField(tag=1)
  public final Club Club;
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer ClubLevel;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer MemberCount;
  
  static
  {
    DEFAULT_CLUBLEVEL = Integer.valueOf(0);
    DEFAULT_MEMBERCOUNT = Integer.valueOf(0);
  }
  
  public PoiClubInfo(Club club, Integer clubLevel, Integer memberCount) {
      this(new PoiClubInfo$Builder(), club, clubLevel, memberCount);
  }

  private PoiClubInfo(PoiClubInfo$Builder builder, Club club, Integer clubLevel, Integer memberCount) {
      super(builder);
    this.Club = club;
    this.ClubLevel = clubLevel;
    this.MemberCount = memberCount;
  }
  
  PoiClubInfo(PoiClubInfo$Builder builder)
  {
    // super(builder) carries over unknown fields from the builder.
    this( builder, builder.Club, builder.ClubLevel, builder.MemberCount);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PoiClubInfo)) {
      return false;
    }
    PoiClubInfo info = (PoiClubInfo)other;
    return (equals(this.Club, info.Club)) && (equals(this.ClubLevel, info.ClubLevel)) && (equals(this.MemberCount, info.MemberCount));
  }
  
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      // Worked example: Club null, ClubLevel 2 and MemberCount 5 give 0, then 0*37+2 = 2, then
      // 2*37+5 = 79, which is then cached.
      i = this.Club != null ? this.Club.hashCode() : 0;
      i = i * 37 + (this.ClubLevel != null ? this.ClubLevel.hashCode() : 0);
      i = i * 37 + (this.MemberCount != null ? this.MemberCount.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
