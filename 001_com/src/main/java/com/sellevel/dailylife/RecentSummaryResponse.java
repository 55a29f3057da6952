/*
 * Immutable response with a request_id in bytes and int32 item and comment counts, all three
 * marked required, so the builder's check keeps a built instance from having any of them null.
 * Equality compares the three fields in tag order, and the hash is cached in the base class.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecentSummaryResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  /**
   * Counts default to 0 here, but the constructor copies builder values as they are and does not
   * fill these in.
   */
  public static final Integer DEFAULT_ITEM_COUNT = 0;
  public static final Integer DEFAULT_COMMENT_COUNT = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer item_count;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
  public final Integer comment_count;

  RecentSummaryResponse(RecentSummaryResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_count = builder.item_count;
    this.comment_count = builder.comment_count;
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecentSummaryResponse)) return false;
    RecentSummaryResponse o = (RecentSummaryResponse) other;
    return equals(request_id, o.request_id)
        && equals(item_count, o.item_count)
        && equals(comment_count, o.comment_count);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // With request_id null, item_count 2 and comment_count 3, the steps give 0, then 0*37 + 2 = 2,
    // then 2*37 + 3 = 77.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
      result = result * 37 + (comment_count != null ? comment_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
