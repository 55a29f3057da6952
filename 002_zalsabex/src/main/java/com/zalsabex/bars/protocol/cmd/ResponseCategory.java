/*
 * Immutable response message with a byte request id, a 32-bit version, a repeated CategoryInfo
 * list and a 32-bit error value, tagged 1 to 4 in that order. Instances come only from the
 * builder: the list is taken through immutableCopyOf and the rest is copied as given. equals and
 * hashCode both use all four fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseCategory extends Message
{
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
  public static final List<CategoryInfo> DEFAULT_INFOS = Collections.emptyList();
  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=3, label=Message.Label.REPEATED)
  public final List<CategoryInfo> infos;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer error;

  ResponseCategory(ResponseCategory$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.version = builder.version;
    this.infos = immutableCopyOf(builder.infos);
    this.error = builder.error;
  }

  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof ResponseCategory))
      return false;
    ResponseCategory that = (ResponseCategory)other;
    // Each field is compared with the inherited two-argument equals, and the first mismatch ends
    // the check.
    return (equals(this.requestid, that.requestid)) && (equals(this.version, that.version)) && (equals(this.infos, that.infos)) && (equals(this.error, that.error));
  }

  public final int hashCode()
  {
    int result = this.hashCode;
    // The cached hash is reused once it is nonzero. Example: requestid null, version 2, infos
    // empty (hash 1) and error 0 give 0, then (2+0)*37=74, then (1+74)*37=2775, then 2775+0=2775.
    if (result == 0)
    {
      result = (this.requestid != null ? this.requestid.hashCode() : 0) * 37;
      result = ((this.version != null ? this.version.hashCode() : 0) + result) * 37;
      result = ((this.infos != null ? this.infos.hashCode() : 0) + result) * 37;
      result += (this.error != null ? this.error.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
