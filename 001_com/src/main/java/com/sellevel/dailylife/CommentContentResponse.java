/*
 * Immutable reply holding the request id it answers, a list of UserCommentInfo entries and an
 * optional total count. The total count is a field of its own, not taken from the list size. Only
 * the builder creates it, equality covers all three fields, and the hash is cached.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentContentResponse extends Message {

  public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

  public static final List<UserCommentInfo> DEFAULT_COMMENTS = Collections.emptyList();

  /**
   * Default for an unset total_count. The constructor does not apply it, so the field itself stays
   * null.
   */
  public static final Integer DEFAULT_TOTAL_COUNT = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString request_id;

  /**
  *array of comments info
  */
  @ProtoField(label = Message.Label.REPEATED, tag = 2)
  public final List<UserCommentInfo> comments;

  /**
  *total count of comments under a item
  */
  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer total_count;

  CommentContentResponse(CommentContentResponse$Builder builder) {
    super(builder);
    this.request_id = builder.request_id;
    // immutableCopyOf keeps the stored list apart from the builder's list.
    this.comments = immutableCopyOf(builder.comments);
    this.total_count = builder.total_count;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentContentResponse)) return false;
    CommentContentResponse o = (CommentContentResponse) other;
    return equals(request_id, o.request_id)
        && equals(comments, o.comments)
        && equals(total_count, o.total_count);
  }

  @Override
  public final int hashCode() {
    // Cached hash, with 0 meaning not yet computed. Example with request_id null, comments an
    // empty list (hash 1) and total_count 2: 0, then 0*37+1 = 1, then 1*37+2 = 39.
    int result = hashCode;
    if (result == 0) {
      result = request_id != null ? request_id.hashCode() : 0;
      result = result * 37 + (comments != null ? comments.hashCode() : 0);
      result = result * 37 + (total_count != null ? total_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
