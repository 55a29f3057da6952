/*
 * Defines an immutable Wire protobuf message carrying a required bytes request id and a repeated
 * int64 list of item ids, built by RequestDailyItems$Builder. equals and hashCode both cover the
 * two fields, and the hash is cached after its first use.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/*
 * 请求ID列表中所有的详细说说信息
 */
public final class RequestDailyItems extends Message {

  /**
   * The constructor reads neither default; request_id is copied as given and the list goes through
   * immutableCopyOf.
   */
  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List< Long > DEFAULT_ITEM_IDS = Collections.emptyList();

  /*
   * 请求ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  /*
   * 需要请求的ID
   */
  @ProtoField( tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED )
  public final List< Long > item_ids;

  RequestDailyItems( RequestDailyItems$Builder builder ) {
    super( builder );

    this.request_id = builder.request_id;
    this.item_ids = immutableCopyOf( builder.item_ids );
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestDailyItems ) )
      return false;
    RequestDailyItems o = (RequestDailyItems) other;
    return equals( request_id, o.request_id ) && equals( item_ids, o.item_ids );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if ( result == 0 ) {
      result = request_id != null ? request_id.hashCode() : 0;
      // Example: a null request_id and item ids [5] give 0, then 0*37 + 36 = 36, because a
      // one-element list hashes to 31*1 + 5.
      result = result * 37 + ( item_ids != null ? item_ids.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
