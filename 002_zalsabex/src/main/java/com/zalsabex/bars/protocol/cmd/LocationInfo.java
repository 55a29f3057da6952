/*
 * Immutable message holding two double coordinates, longitude then latitude, built through
 * LocationInfo$Builder. CreatePost embeds it as its location field. Equality and the cached hash
 * use both values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocationInfo
extends Message
{
  /**
   * Both coordinates default to 0.0.
   */
  public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
  public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);

  /** 经度*/
  @ProtoField(tag=1, type=Message.Datatype.DOUBLE)
  public final Double longitude;

  /** 纬度*/
  @ProtoField(tag=2, type=Message.Datatype.DOUBLE)
  public final Double latitude;

  LocationInfo(LocationInfo$Builder builder)
  {
    super(builder);
    this.longitude = builder.longitude;
    this.latitude = builder.latitude;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof LocationInfo))
      return false;
    LocationInfo info = (LocationInfo)other;
    return (equals(this.longitude, info.longitude)) && (equals(this.latitude, info.latitude));
  }

  @Override
  public final int hashCode()
  {
    // Double.hashCode mixes the value's bit pattern, so 0.0 and -0.0 hash differently. When both
    // fields are null or 0.0 the result is 0, which is not cached, so it is recomputed on each
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.longitude != null ? this.longitude.hashCode() : 0;
      result = 37 * result + (this.latitude != null ? this.latitude.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
