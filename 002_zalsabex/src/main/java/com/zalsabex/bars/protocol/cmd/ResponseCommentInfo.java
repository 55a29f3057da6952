/*
 * Immutable response message holding a byte request id, a repeated CommentInfo list, a nested
 * CursorInfo and a 32-bit error value as fields 1 to 4. It is built only through its builder,
 * which supplies the list via immutableCopyOf and the other fields as given. equals and hashCode
 * cover all four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseCommentInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<CommentInfo> DEFAULT_COMMENTS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<CommentInfo> comments;

  /**
   * Without a datatype the field holds the nested CursorInfo message.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  ResponseCommentInfo(ResponseCommentInfo$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.comments = immutableCopyOf(builder.comments);
    this.cursor = builder.cursor;
    this.error = builder.error;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ResponseCommentInfo))
      return false;
    ResponseCommentInfo that = (ResponseCommentInfo)other;
    return (equals(this.requestid, that.requestid)) && (equals(this.comments, that.comments)) && (equals(this.cursor, that.cursor)) && (equals(this.error, that.error));
  }

  public final int hashCode()
  {
    // Example: requestid null, an empty comments list, cursor null and error 7 give 0, then
    // (1+0)*37=37, then (0+37)*37=1369, then 1369+7=1376.
    int result = this.hashCode;
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.comments != null ? this.comments.hashCode() : 0) + result) * 37;
      result = ((this.cursor != null ? this.cursor.hashCode() : 0) + result) * 37;
      result += (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
