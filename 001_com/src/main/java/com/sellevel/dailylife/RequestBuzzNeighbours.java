/*
 * Defines an immutable Wire protobuf message with six optional fields: a bytes request id, float
 * latitude and longitude, an int cursor position, an int time interval and a boolean flag. It is
 * built only through RequestBuzzNeighbours$Builder and copies the builder's values verbatim.
 * equals compares all six fields, and hashCode folds them with multiplier 37 and caches the
 * result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestBuzzNeighbours extends Message {

  /**
   * These constants record each field's protobuf default. The constructor does not apply them, so
   * an unset field reads as null and not as 0 or false.
   */
  public static final ByteString DEFAULT_REQUEST_ID          = ByteString.EMPTY;
  public static final Float      DEFAULT_LATITUDE            = 0F;
  public static final Float      DEFAULT_LONGITUDE           = 0F;
  public static final Integer    DEFAULT_CURSOR_POS          = 0;
  public static final Integer    DEFAULT_VALID_TIME_INTERVAL = 0;
  public static final Boolean    DEFAULT_NEED_CLUB_BUZZ      = false;

  /*
   * 请求ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.BYTES )
  public final ByteString request_id;

  /*
   * 纬度
   */
  @ProtoField( tag = 2, type = Message.Datatype.FLOAT )
  public final Float latitude;

  /*
   * 经度
   */
  @ProtoField( tag = 3, type = Message.Datatype.FLOAT )
  public final Float longitude;

  /*
   * 请求的页面坐标
   */
  @ProtoField( tag = 4, type = Message.Datatype.INT32 )
  public final Integer cursor_pos;

  /*
   * 有效的时间间隔
   */
  @ProtoField( tag = 5, type = Message.Datatype.INT32 )
  public final Integer valid_time_interval;

  /*
   * 是否需要俱乐部吐槽
   */
  @ProtoField( tag = 6, type = Message.Datatype.BOOL )
  public final Boolean need_club_buzz;

  RequestBuzzNeighbours( RequestBuzzNeighbours$Builder builder ) {
    super( builder );
    this.request_id = builder.request_id;
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.cursor_pos = builder.cursor_pos;
    this.valid_time_interval = builder.valid_time_interval;
    this.need_club_buzz = builder.need_club_buzz;
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestBuzzNeighbours ) )
      return false;
    RequestBuzzNeighbours o = (RequestBuzzNeighbours) other;
    return equals( request_id, o.request_id ) && equals( latitude, o.latitude )
           && equals( longitude, o.longitude ) && equals( cursor_pos, o.cursor_pos )
           && equals( valid_time_interval, o.valid_time_interval )
           && equals( need_club_buzz, o.need_club_buzz );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero marks a hash that has not been computed yet. Example: with only need_club_buzz set to
    // true, the five null fields leave the result at 0, then 0*37 + 1231 = 1231. With
    // need_club_buzz set to false instead, the result would be 1237.
    if ( result == 0 ) {
      result = request_id != null ? request_id.hashCode() : 0;
      // Float.hashCode uses the float's bit pattern, so 0.0f hashes to 0 while -0.0f hashes to
      // Integer.MIN_VALUE.
      result = result * 37 + ( latitude != null ? latitude.hashCode() : 0 );
      result = result * 37 + ( longitude != null ? longitude.hashCode() : 0 );
      result = result * 37 + ( cursor_pos != null ? cursor_pos.hashCode() : 0 );
      result = result * 37 + ( valid_time_interval != null ? valid_time_interval.hashCode() : 0 );
      result = result * 37 + ( need_club_buzz != null ? need_club_buzz.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
