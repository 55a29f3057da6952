/*
 * Defines an immutable Wire protobuf message with a required int64 item id, a required bytes
 * request id, and an optional int version and comment count. Values come straight from
 * RequestCommentDetail$Builder. equals checks all four fields, and hashCode folds them with
 * multiplier 37 and caches the result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 请求评论数量和版本号
 */
public final class RequestCommentDetail extends Message {

  /**
   * The constructor does not apply these defaults, so optional fields that were never set stay
   * null.
   */
  public static final Long       DEFAULT_ITEM_ID       = 0L;
  public static final ByteString DEFAULT_REQUEST_ID    = ByteString.EMPTY;
  public static final Integer    DEFAULT_VERSION       = 0;
  public static final Integer    DEFAULT_COMMENT_COUNT = 0;

  /*
   * 说说ID
   */
  @ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
  public final Long item_id;

  /*
   * 请求ID
   */
  @ProtoField( tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
  public final ByteString request_id;

  /*
   * 当前版本号
   */
  @ProtoField( tag = 3, type = Message.Datatype.INT32 )
  public final Integer version;

  /*
   * 当前评论数量
   */
  @ProtoField( tag = 4, type = Message.Datatype.INT32 )
  public final Integer comment_count;

  RequestCommentDetail( RequestCommentDetail$Builder builder ) {
    super( builder );

    this.item_id = builder.item_id;
    this.request_id = builder.request_id;
    this.version = builder.version;
    this.comment_count = builder.comment_count;
  }

  @Override
  public final boolean equals( Object other ) {
    if ( other == this )
      return true;
    if ( !( other instanceof RequestCommentDetail ) )
      return false;
    RequestCommentDetail o = (RequestCommentDetail) other;
    return equals( item_id, o.item_id ) && equals( request_id, o.request_id )
           && equals( version, o.version ) && equals( comment_count, o.comment_count );
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if ( result == 0 ) {
      // Long.hashCode folds the high 32 bits into the low ones, so small non-negative ids hash to
      // themselves. Example: item_id 7, null request_id, version 2 and null comment_count give 7,
      // then 7*37 = 259, then 259*37+2 = 9585, then 9585*37 = 354645.
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + ( request_id != null ? request_id.hashCode() : 0 );
      result = result * 37 + ( version != null ? version.hashCode() : 0 );
      result = result * 37 + ( comment_count != null ? comment_count.hashCode() : 0 );
      hashCode = result;
    }
    return result;
  }

}
