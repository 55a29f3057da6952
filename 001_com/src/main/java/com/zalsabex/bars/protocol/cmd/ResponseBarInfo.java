/*
 * Immutable Wire response carrying a request id (tag 1), a repeated list of BarInfo (tag 2) and an
 * int32 error code (tag 3). Values come either from the public constructor or from
 * ResponseBarInfo$Builder via build(). Both reach the package-private constructor, which stores
 * bars through immutableCopyOf and the other fields as given. equals and a cached hashCode cover
 * all three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseBarInfo
  extends Message
{
  public static final List<BarInfo> DEFAULT_BARS = Collections.emptyList();
  /**
   * The constructors never substitute this default, so an absent error code stays null and readers
   * must treat that case themselves.
   */
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  private static final long serialVersionUID = 0L;
  @ProtoField(label=Message.Label.REPEATED, tag=2)
  public final List<BarInfo> bars;
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer error;
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;
  
  public ResponseBarInfo(ByteString requestid, List<BarInfo> list, Integer error) {
      // An empty builder is passed only because the Message base constructor needs one.
      this(new ResponseBarInfo$Builder(), requestid, list, error);
  }

  ResponseBarInfo(ResponseBarInfo$Builder builder, ByteString requestid, List<BarInfo> list, Integer error) {
      super(builder);
    this.requestid = requestid;
    this.bars = immutableCopyOf(list);
    this.error = error;
  }
  
  ResponseBarInfo(ResponseBarInfo$Builder builder) {
      this(builder, builder.requestid, builder.bars, builder.error);
  }
  
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ResponseBarInfo)) {
      return false;
    }
    ResponseBarInfo info = (ResponseBarInfo)other;
    return equals(this.requestid, info.requestid) && equals(this.bars, info.bars) && equals(this.error, info.error);
  }
  
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      // A null list adds 1 where null scalars add 0. Example: requestid null, bars null and error
      // 3 give 0, then 1, then 1*37+3=40. A result of 0 is left uncached and is recomputed on each
      // call.
      result = result * 37 + (this.bars != null ? this.bars.hashCode() : 1);
      result = result * 37 + (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
