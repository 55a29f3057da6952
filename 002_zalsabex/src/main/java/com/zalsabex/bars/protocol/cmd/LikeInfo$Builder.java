/*
 * Mutable builder for LikeInfo that collects a bar id, a 64-bit thread id, a creation time and a
 * user id through chained setters. build() hands the builder to the LikeInfo constructor, which
 * copies the four values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class LikeInfo$Builder extends Message.Builder<LikeInfo>
{

  /** 贴喜欢信息中吧的id*/
  public Integer barid;

  /** 贴喜欢信息中顶贴的id*/
  public Long threadid;

  /** 贴喜欢创建时间*/
  public Integer addtime;

  /** 创建者id*/
  public Integer userid;

  public LikeInfo$Builder()
  {
  }

  /**
   * Seeds a builder from an existing LikeInfo so it can be changed and rebuilt. When info is null
   * the copies are skipped and all four fields stay null.
   */
  public LikeInfo$Builder(LikeInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.barid = info.barid;
    this.threadid = info.threadid;
    this.addtime = info.addtime;
    this.userid = info.userid;
  }

  public final LikeInfo$Builder barid(Integer barid)
  {
    this.barid = barid;
    return this;
  }

  public final LikeInfo$Builder threadid(Long threadid)
  {
    this.threadid = threadid;
    return this;
  }

  public final LikeInfo$Builder addtime(Integer addtime)
  {
    this.addtime = addtime;
    return this;
  }

  public final LikeInfo$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  @Override
  public final LikeInfo build()
  {
    return new LikeInfo(this);
  }
}
