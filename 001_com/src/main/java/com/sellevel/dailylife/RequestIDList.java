/*
 * Defines an immutable Wire protobuf message with a required bytes request id, an embedded Cursor
 * message, an int item count, long maximum and minimum ids and an int buddy_id. It is built only
 * through RequestIDList$Builder, whose build() insists on request_id. equals compares all six
 * fields, and hashCode caches their 37-based fold.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestIDList extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final Integer    DEFAULT_ITEM_COUNT = 0;
  public static final Long       DEFAULT_MAX_ID     = 0L;
  public static final Long       DEFAULT_MIN_ID     = 0L;
  /**
   * The constructor applies none of these defaults, so any field left unset is null.
   */
  public static final Integer    DEFAULT_BUDDY_ID   = 0;

  /*
   * 请求ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  /*
   * 请求的游标信息
   */
  @ProtoField( tag = 2 )
  public final Cursor cursor_info;

  /*
   *  该用户最近说说的数量
   */
  @ProtoField( tag = 3, type = Message.Datatype.INT32 )
  public final Integer item_count;
  
  /*
   * 最大说说ID
   */
  @ProtoField( tag = 4, type = Message.Datatype.INT64 )
  public final Long max_id;

  /*
   * 最小说说ID
   */
  @ProtoField( tag = 5, type = Message.Datatype.INT64 )
  public final Long min_id;

  /*
   * 请求的ID(预留 仅俱乐部说说该字段有效，指的俱乐部ID)
   */
  @ProtoField( tag = 6, type = Message.Datatype.INT32 )
  public final Integer buddy_id;

  RequestIDList( RequestIDList$Builder builder ) {
    super( builder );
    
    this.request_id = builder.request_id;
    // cursor_info keeps the builder's Cursor reference, and the equality and hash of this message
    // rely on the Cursor's own equals and hashCode.
    this.cursor_info = builder.cursor_info;
    this.item_count = builder.item_count;
    this.max_id = builder.max_id;
    this.min_id = builder.min_id;
    this.buddy_id = builder.buddy_id;
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestIDList ) )
      return false;
    RequestIDList o = (RequestIDList) other;
    return equals( request_id, o.request_id ) && equals( cursor_info, o.cursor_info )
           && equals( item_count, o.item_count )
           && equals( max_id, o.max_id )
           && equals( min_id, o.min_id )
           && equals( buddy_id, o.buddy_id );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Example: null request_id, null cursor, item_count 10, max_id 100 and the rest null give 0,
    // 0, 10, then 10*37+100 = 470, then 470*37 = 17390, then 17390*37 = 643430.
    if ( result == 0 ) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + ( cursor_info != null ? cursor_info.hashCode() : 0 );
      result = result * 37 + ( item_count != null ? item_count.hashCode() : 0 );      
      result = result * 37 + ( max_id != null ? max_id.hashCode() : 0 );
      result = result * 37 + ( min_id != null ? min_id.hashCode() : 0 );
      result = result * 37 + ( buddy_id != null ? buddy_id.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
