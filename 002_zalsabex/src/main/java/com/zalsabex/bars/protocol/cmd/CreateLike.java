/*
 * Immutable protobuf message with three optional fields that is created only from a
 * CreateLike$Builder, whose values the package-private constructor copies. Equality compares
 * exactly those three fields. The hash combines them and is cached in the inherited hashCode field
 * after the first computation.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Create like (生成贴喜欢)
 */
public final class CreateLike
extends Message
{
  /**
   * Defaults are an empty byte string and zero for both numeric fields.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

  /** 序列号*/
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /** 贴顶级id*/
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long threadid;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer type;

  CreateLike(CreateLike$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.threadid = builder.threadid;
    this.type = builder.type;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CreateLike))
      return false;
    CreateLike like = (CreateLike)other;
    return (equals(this.requestid, like.requestid)) && (equals(this.threadid, like.threadid)) && (equals(this.type, like.type));
  }

  @Override
  public final int hashCode()
  {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really works out to 0, such as when every field is null, is therefore recomputed on each
    // call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field's hash. For example,
      // requestid null, threadid 7L and type 2 give 0, then 7, then 37*7+2 = 261.
      result = 37 * result + (this.threadid != null ? this.threadid.hashCode() : 0);
      result = 37 * result + (this.type != null ? this.type.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
