/*
 * Immutable Wire message holding one Poi, a repeated list of PoiClubInfo entries, and two INT32
 * counts, ReturnNumber and TotalNumber. Both the four-argument constructor and
 * PoiClubsInfo$Builder.build() reach the package-private constructor. That constructor stores the
 * list through Message.immutableCopyOf and the other fields as given. equals and hashCode cover
 * all four fields, with the hash cached after its first computation.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PoiClubsInfo
  extends Message
{
  /**
   * The default for the repeated field is an empty immutable list, and the numeric defaults below
   * are zero.
   */
  public static final List<PoiClubInfo> DEFAULT_CLUB = Collections.emptyList();
  public static final Integer DEFAULT_RETURNNUMBER;
  public static final Integer DEFAULT_TOTALNUMBER;
  private static final long serialVersionUID = 0L;
  /**
   * REPEATED lets tag 2 appear any number of times on the wire, each occurrence one PoiClubInfo
   * entry.
   */
  @ProtoField(label=Message.Label.REPEATED, tag=2)
  public final List<PoiClubInfo> Club;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer ReturnNumber;
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer TotalNumber;
  @ProtoField(tag=1)
  public final Poi Poi;
  
  static
  {
    DEFAULT_RETURNNUMBER = Integer.valueOf(0);
    DEFAULT_TOTALNUMBER = Integer.valueOf(0);
  }
  
  public PoiClubsInfo(Poi poi, List<PoiClubInfo> clubs, Integer returnNumber, Integer totalNumber) {
      this(new PoiClubsInfo$Builder(), poi, clubs, returnNumber, totalNumber);
  }

  PoiClubsInfo(PoiClubsInfo$Builder builder, Poi poi, List<PoiClubInfo> clubs, Integer returnNumber, Integer totalNumber) {
      super(builder);
    this.Poi = poi;
    // Only the list goes through Message.immutableCopyOf. The Poi and the counts are assigned as
    // given.
    this.Club = Message.immutableCopyOf(clubs);
    this.ReturnNumber = returnNumber;
    this.TotalNumber = totalNumber;
  }
  
  PoiClubsInfo(PoiClubsInfo$Builder builder) {
      this(builder, builder.Poi, builder.Club, builder.ReturnNumber, builder.TotalNumber);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PoiClubsInfo)) {
      return false;
    }
    PoiClubsInfo info = (PoiClubsInfo)other;
    return (equals(this.Poi, info.Poi)) && (equals(this.Club, info.Club)) && (equals(this.ReturnNumber, info.ReturnNumber)) && (equals(this.TotalNumber, info.TotalNumber));
  }
  
  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      i = this.Poi != null ? this.Poi.hashCode() : 0;
      // an absent repeated field hashes as 1
      i = i * 37 + (this.Club != null ? this.Club.hashCode() : 1);
      // Worked example: Poi and Club null with both counts 0 give 0, then 0*37+1 = 1, then 1*37 =
      // 37, then 37*37 = 1369.
      i = i * 37 + (this.ReturnNumber != null ? this.ReturnNumber.hashCode() : 0);
      i = i * 37 + (this.TotalNumber != null ? this.TotalNumber.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
