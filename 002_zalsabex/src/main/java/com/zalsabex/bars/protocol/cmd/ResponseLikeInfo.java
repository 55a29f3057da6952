/*
 * Immutable response message with a byte request id, a repeated LikeInfo list, a nested CursorInfo
 * and a 32-bit error value, tagged 1 to 4. It is made only by its builder: the list is taken
 * through immutableCopyOf and the rest as given. All four fields are used for equals and hashCode.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseLikeInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<LikeInfo> DEFAULT_LIKES = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * REPEATED marks this as a list field, with an empty list as its declared default.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<LikeInfo> likes;

  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  ResponseLikeInfo(ResponseLikeInfo$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.likes = immutableCopyOf(builder.likes);
    this.cursor = builder.cursor;
    this.error = builder.error;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ResponseLikeInfo))
      return false;
    ResponseLikeInfo that = (ResponseLikeInfo)other;
    return (equals(this.requestid, that.requestid)) && (equals(this.likes, that.likes)) && (equals(this.cursor, that.cursor)) && (equals(this.error, that.error));
  }

  public final int hashCode()
  {
    // The hash is cached, with zero meaning not yet computed, so a result of zero is recomputed on
    // each call. Example: requestid null, likes empty (hash 1), cursor null and error 0 give 0,
    // then 37, then 1369, then 1369.
    int result = this.hashCode;
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.likes != null ? this.likes.hashCode() : 0) + result) * 37;
      result = ((this.cursor != null ? this.cursor.hashCode() : 0) + result) * 37;
      result += (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
