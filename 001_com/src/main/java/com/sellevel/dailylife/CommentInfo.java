/*
 * Immutable comment record with four optional fields, each with a protobuf tag: action text,
 * content kept as raw bytes, a 32-bit timestamp and the id of the user being replied to. Only
 * CommentInfo$Builder creates it. equals compares all four fields, and the hash is computed on
 * first use and cached.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentInfo extends Message {

  public static final String DEFAULT_ACTION = "";

  /**
   * Defaults are not applied when building, so an unset field reads as null and callers substitute
   * these values themselves.
   */
  public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;

  public static final Integer DEFAULT_TIMESTAMP = 0;

  public static final Integer DEFAULT_REPLY_TO_USER_ID = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String action;

  @ProtoField(tag = 2, type = Message.Datatype.BYTES)
  public final ByteString content;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer reply_to_user_id;

  CommentInfo(CommentInfo$Builder builder) {
    super(builder);
    this.action = builder.action;
    this.content = builder.content;
    this.timestamp = builder.timestamp;
    this.reply_to_user_id = builder.reply_to_user_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CommentInfo)) return false;
    CommentInfo o = (CommentInfo) other;
    return equals(action, o.action)
        && equals(content, o.content)
        && equals(timestamp, o.timestamp)
        && equals(reply_to_user_id, o.reply_to_user_id);
  }

  @Override
  public final int hashCode() {
    // Cache check, with 0 meaning not yet computed. Example with only timestamp = 10 set: 0, then
    // 0, then 10, then 10*37 = 370.
    int result = hashCode;
    if (result == 0) {
      result = action != null ? action.hashCode() : 0;
      result = result * 37 + (content != null ? content.hashCode() : 0);
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (reply_to_user_id != null ? reply_to_user_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
