/*
 * Immutable message of four numeric fields, in which only the thread id is 64-bit, created through
 * LikeInfo$Builder. equals and hashCode compare and combine all four fields in declaration order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LikeInfo
extends Message
{
  /**
   * All four fields default to zero.
   */
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  /** 贴喜欢信息中吧的id*/
  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer barid;

  /** 贴喜欢信息中顶贴的id*/
  @ProtoField(tag=2, type=Message.Datatype.INT64)
  public final Long threadid;

  /** 贴喜欢创建时间*/
  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer addtime;

  /** 创建者id*/
  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer userid;

  LikeInfo(LikeInfo$Builder builder)
  {
    super(builder);
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.addtime = builder.addtime;
    this.userid = builder.userid;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof LikeInfo))
      return false;
    LikeInfo info = (LikeInfo)other;
    return (equals(this.barid, info.barid)) && (equals(this.threadid, info.threadid)) && (equals(this.addtime, info.addtime)) && (equals(this.userid, info.userid));
  }

  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, and a computed 0 is recomputed on
    // later calls. For example, barid 1, threadid 2L, addtime 3 and userid 4 give 1, then 39, then
    // 1446, then 53506.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.barid != null ? this.barid.hashCode() : 0;
      result = 37 * result + (this.threadid != null ? this.threadid.hashCode() : 0);
      result = 37 * result + (this.addtime != null ? this.addtime.hashCode() : 0);
      result = 37 * result + (this.userid != null ? this.userid.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
