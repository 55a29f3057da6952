/*
 * Chained builder for PoiClubsInfo. It holds a Poi, a list of PoiClubInfo entries and two counts
 * until build() turns them into a message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Poi;

import com.squareup.wire.Message;

import java.util.List;

public final class PoiClubsInfo$Builder
  extends Message.Builder<PoiClubsInfo>
{
  public List<PoiClubInfo> Club;
  public Poi Poi;
  public Integer ReturnNumber;
  public Integer TotalNumber;
  
  public PoiClubsInfo$Builder() {}
  
  public PoiClubsInfo$Builder(PoiClubsInfo info)
  {
    super(info);
    if (info != null)
    {
      this.Poi = info.Poi;
      // The list is copied into a new ArrayList, so edits to this builder's list cannot reach the
      // source message's list. A null list stays null.
      this.Club = (info.Club == null ? null : new java.util.ArrayList<>(info.Club));
      this.ReturnNumber = info.ReturnNumber;
      this.TotalNumber = info.TotalNumber;
    }
  }
  
  public final PoiClubsInfo$Builder Poi(Poi poi)
  {
    this.Poi = poi;
    return this;
  }
  
  public final PoiClubsInfo$Builder ReturnNumber(Integer returnNumber)
  {
    this.ReturnNumber = returnNumber;
    return this;
  }
  
  public final PoiClubsInfo$Builder TotalNumber(Integer totalNumber)
  {
    this.TotalNumber = totalNumber;
    return this;
  }
  
  @Override
  public final PoiClubsInfo build()
  {
    return new PoiClubsInfo(this);
  }
  
  public final PoiClubsInfo$Builder Club(List<PoiClubInfo> clubs)
  {
    // The list is stored as returned by Message.Builder's checkForNulls, not as passed in.
    this.Club = checkForNulls(clubs);
    return this;
  }
}
