/*
 * Immutable response message pairing a byte request id with a repeated BarInfo list and a 32-bit
 * error value, tagged 1 to 3. It is built only from its builder: the list is taken through
 * immutableCopyOf and the other fields are copied as given. Equality and hashing cover all three
 * fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBarInfo extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final List<BarInfo> DEFAULT_BARS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * REPEATED marks a list field; its declared default is an empty list.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED)
  public final List<BarInfo> bars;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer error;

  ResponseBarInfo(ResponseBarInfo$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.bars = immutableCopyOf(builder.bars);
    this.error = builder.error;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ResponseBarInfo))
      return false;
    ResponseBarInfo that = (ResponseBarInfo)other;
    return (equals(this.requestid, that.requestid)) && (equals(this.bars, that.bars)) && (equals(this.error, that.error));
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // Example: requestid null, an empty bars list (a List hashes to 1 when empty) and error 4 give
    // 0, then (1+0)*37=37, then 37+4=41.
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.bars != null ? this.bars.hashCode() : 0) + result) * 37;
      result += (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
