/*
 * Immutable request naming a comment by a required 64-bit id, with an optional version. It is
 * created only through CommentRequest$Builder, and equality and a cached hash cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentRequest extends Message {

  public static final Long DEFAULT_COMMENT_ID = 0L;

  public static final Integer DEFAULT_VERSION = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
  public final Long comment_id;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer version;

  CommentRequest(CommentRequest$Builder builder) {
    super(builder);
    this.comment_id = builder.comment_id;
    this.version = builder.version;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentRequest)) return false;
    CommentRequest o = (CommentRequest) other;
    return equals(comment_id, o.comment_id)
        && equals(version, o.version);
  }

  @Override
  public final int hashCode() {
    // Cached after first use, with 0 meaning not computed. Example with comment_id 5L and version
    // 2: 5, then 5*37+2 = 187.
    int result = hashCode;
    if (result == 0) {
      result = comment_id != null ? comment_id.hashCode() : 0;
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
