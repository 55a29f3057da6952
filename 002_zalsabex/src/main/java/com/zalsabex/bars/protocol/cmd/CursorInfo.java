/*
 * Immutable message holding two int32 values, size and start, that is built only through
 * CursorInfo$Builder. Equality and the cached hash use both fields, size first.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CursorInfo
extends Message
{
  public static final Integer DEFAULT_SIZE = Integer.valueOf(0);
  public static final Integer DEFAULT_START = Integer.valueOf(0);

  /** 本次要拉取的吧的帖子的数量*/
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer size;

  /** 本次要拉取的起始坐标(从0开始）*/
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer start;

  CursorInfo(CursorInfo$Builder builder)
  {
    super(builder);
    this.size = builder.size;
    this.start = builder.start;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CursorInfo))
      return false;
    CursorInfo info = (CursorInfo)other;
    return (equals(this.size, info.size)) && (equals(this.start, info.start));
  }

  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field. For example, size 20 and start 40 give
    // 37*20+40 = 780. If both fields are zero or null the hash is 0, which is never cached, so it
    // is recomputed on every call.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.size != null ? this.size.hashCode() : 0;
      result = 37 * result + (this.start != null ? this.start.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
