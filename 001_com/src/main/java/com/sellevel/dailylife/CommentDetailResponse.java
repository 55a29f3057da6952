/*
 * Immutable message pairing a required 64-bit item id with a repeated list of UserCommentInfo and
 * an optional version. Only CommentDetailResponse$Builder makes it. equals compares all three
 * fields, and hashCode computes its result once and caches it.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommentDetailResponse extends Message {

  /**
   * Fallback values for readers. The constructor leaves unset fields null rather than filling
   * these in.
   */
  public static final Long DEFAULT_ITEM_ID = 0L;

  public static final List<UserCommentInfo> DEFAULT_COMMENTS = Collections.emptyList();

  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long item_id;

  /**
  *array of comments info
  */
  @ProtoField(label = Message.Label.REPEATED, tag = 2)
  public final List<UserCommentInfo> comments;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer version;

  CommentDetailResponse(CommentDetailResponse$Builder builder) {
    super(builder);
    this.item_id = builder.item_id;
    this.comments = immutableCopyOf(builder.comments);
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentDetailResponse)) return false;
    CommentDetailResponse o = (CommentDetailResponse) other;
    return equals(item_id, o.item_id)
        && equals(comments, o.comments)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    // 0 means no cached hash. Example with item_id 7L (Long hash 7), comments empty (hash 1) and
    // version null: 7, then 7*37+1 = 260, then 260*37+0 = 9620.
    int result = hashCode;
    if (result == 0) {
      result = item_id != null ? item_id.hashCode() : 0;
      result = result * 37 + (comments != null ? comments.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
