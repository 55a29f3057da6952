/*
 * Gathers the six optional fields of a RequestBuzzNeighbours message and builds the message: a
 * request identifier, two float coordinates, a cursor position, a time interval and a boolean
 * flag. Each setter stores its value and returns the builder for chaining. The copy constructor
 * seeds every field from an existing message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestBuzzNeighbours$Builder extends Message.Builder< RequestBuzzNeighbours > {

  public ByteString request_id;
  public Float      latitude;
  public Float      longitude;
  public Integer    cursor_pos;
  public Integer    valid_time_interval;
  public Boolean    need_club_buzz;

  public RequestBuzzNeighbours$Builder() {
  }

  public RequestBuzzNeighbours$Builder( RequestBuzzNeighbours message ) {
    super( message );
    // A null message leaves all six fields null.
    if ( message == null )
      return;
    this.request_id = message.request_id;
    this.latitude = message.latitude;
    this.longitude = message.longitude;
    this.cursor_pos = message.cursor_pos;
    this.valid_time_interval = message.valid_time_interval;
    this.need_club_buzz = message.need_club_buzz;
  }

  /*
   * 请求ID
   */
  public final RequestBuzzNeighbours$Builder request_id( ByteString request_id ) {
    // Setters accept null, which clears a field that was seeded from a message.
    this.request_id = request_id;
    return this;
  }

  /*
   * 纬度
   */
  public final RequestBuzzNeighbours$Builder latitude( Float latitude ) {
    this.latitude = latitude;
    return this;
  }

  /*
   * 经度
   */
  public final RequestBuzzNeighbours$Builder longitude( Float longitude ) {
    this.longitude = longitude;
    return this;
  }

  /*
   * 请求的页面坐标
   */
  public final RequestBuzzNeighbours$Builder cursor_pos( Integer cursor_pos ) {
    this.cursor_pos = cursor_pos;
    return this;
  }

  /*
   * 有效的时间间隔
   */
  public final RequestBuzzNeighbours$Builder valid_time_interval( Integer valid_time_interval ) {
    this.valid_time_interval = valid_time_interval;
    return this;
  }

  /*
   * 是否需要俱乐部吐槽
   */
  public final RequestBuzzNeighbours$Builder need_club_buzz( Boolean need_club_buzz ) {
    this.need_club_buzz = need_club_buzz;
    return this;
  }

  /**
   * build() does not call checkRequiredFields, which matches the message declaring no REQUIRED
   * fields. A builder with nothing set therefore yields a message whose fields are all null.
   */
  @Override
  public final RequestBuzzNeighbours build() {
    return new RequestBuzzNeighbours( this );
  }
}
