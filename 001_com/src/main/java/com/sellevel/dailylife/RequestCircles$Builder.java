/*
 * Fills in the request identifier and the version of a RequestCircles message with chained
 * setters, optionally starting from an existing message, then builds it.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestCircles$Builder extends Message.Builder< RequestCircles > {

  public ByteString request_id;
  public Integer    version;

  public RequestCircles$Builder() {
  }

  public RequestCircles$Builder( RequestCircles message ) {
    super( message );
    if ( message == null )
      return;
    this.request_id = message.request_id;
    this.version = message.version;
  }

  /*
   * 请求ID
   */
  public final RequestCircles$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  /*
   * 当前圈子版本号
   */
  public final RequestCircles$Builder version( Integer version ) {
    this.version = version;
    return this;
  }

  @Override
  public final RequestCircles build() {
    // The message marks both fields REQUIRED, so checkRequiredFields makes build() fail unless
    // request_id and version are both set.
    checkRequiredFields();
    return new RequestCircles( this );
  }
}
