/*
 * Collects the six fields of a RequestIDList message through chained setters or from an existing
 * message, then builds it. The fields are a request id, a Cursor, an item count, a maximum and a
 * minimum long id, and an integer buddy_id.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestIDList$Builder extends Message.Builder< RequestIDList > {

  public ByteString request_id;
  public Cursor     cursor_info;
  public Integer    item_count;
  public Long       max_id;
  public Long       min_id;
  public Integer    buddy_id;

  public RequestIDList$Builder() {
  }

  public RequestIDList$Builder( RequestIDList message ) {
    super( message );
    if ( message == null )
      return;
    this.request_id = message.request_id;
    // The Cursor object is shared by reference with the source message.
    this.cursor_info = message.cursor_info;
    this.item_count = message.item_count;    
    this.max_id = message.max_id;
    this.min_id = message.min_id;
    this.buddy_id = message.buddy_id;
  }

  /*
   * 请求ID
   */
  public final RequestIDList$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  /*
   * 请求的游标信息
   */
  public final RequestIDList$Builder cursor_info( Cursor cursor_info ) {
    this.cursor_info = cursor_info;
    return this;
  }
  
  /*
   *  该用户最近说说的数量
   */
  public final RequestIDList$Builder item_count( Integer item_count ) {
    this.item_count = item_count;
    return this;
  }

  /*
   * 最大说说ID
   */
  public final RequestIDList$Builder max_id( Long max_id ) {
    this.max_id = max_id;
    return this;
  }

  /*
   * 最小说说ID
   */
  public final RequestIDList$Builder min_id( Long min_id ) {
    this.min_id = min_id;
    return this;
  }

  /*
   * 请求的ID(预留 仅俱乐部说说该字段有效，指的俱乐部ID)
   */
  public final RequestIDList$Builder buddy_id( Integer buddy_id ) {
    this.buddy_id = buddy_id;
    return this;
  }

  @Override
  public final RequestIDList build() {
    // Only request_id is REQUIRED in the message, so build() fails without it while every other
    // field may stay null.
    checkRequiredFields();
    return new RequestIDList( this );
  }
}
