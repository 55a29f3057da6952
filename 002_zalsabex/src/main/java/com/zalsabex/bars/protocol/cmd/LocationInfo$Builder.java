/*
 * Mutable builder for LocationInfo that takes longitude and latitude as boxed doubles through
 * chained setters. build() passes the builder to the LocationInfo constructor. The copy
 * constructor seeds both values from an existing message and leaves them null when given null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class LocationInfo$Builder extends Message.Builder<LocationInfo>
{

  /** 经度*/
  public Double longitude;

  /** 纬度*/
  public Double latitude;

  public LocationInfo$Builder()
  {
  }

  public LocationInfo$Builder(LocationInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.longitude = info.longitude;
    this.latitude = info.latitude;
  }

  public final LocationInfo$Builder longitude(Double longitude)
  {
    this.longitude = longitude;
    return this;
  }

  public final LocationInfo$Builder latitude(Double latitude)
  {
    this.latitude = latitude;
    return this;
  }

  @Override
  public final LocationInfo build()
  {
    return new LocationInfo(this);
  }
}
