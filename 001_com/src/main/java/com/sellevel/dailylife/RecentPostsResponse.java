/*
 * Immutable response carrying a required request_id as raw bytes plus repeated int64 item_ids and
 * comment_ids, built only through RecentPostsResponse$Builder. The constructor passes each builder
 * list through the base class's immutableCopyOf, so the message's lists can't be changed through
 * the message itself.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RecentPostsResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
  public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();
  public static final List<Long> DEFAULT_COMMENT_IDS = Collections.emptyList();

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT64)
  public final List<Long> item_ids;

  @ProtoField(label = Message.Label.REPEATED, tag = 3, type = Message.Datatype.INT64)
  public final List<Long> comment_ids;

  RecentPostsResponse(RecentPostsResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    this.item_ids = immutableCopyOf(builder.item_ids);
    this.comment_ids = immutableCopyOf(builder.comment_ids);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RecentPostsResponse)) return false;
    RecentPostsResponse o = (RecentPostsResponse) other;
    return equals(request_id, o.request_id)
        && equals(item_ids, o.item_ids)
        && equals(comment_ids, o.comment_ids);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // List hashes follow element order, so ids [1, 2] and [2, 1] give different results; with
    // request_id null and item_ids [1], the partial result is 0*37 + (31 + 1) = 32 before
    // comment_ids is folded in.
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (item_ids != null ? item_ids.hashCode() : 0);
      result = result * 37 + (comment_ids != null ? comment_ids.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
