/*
 * Mutable builder for CursorInfo that collects size and start through chained setters. build()
 * passes the builder to the CursorInfo constructor, which copies both values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class CursorInfo$Builder extends Message.Builder<CursorInfo>
{

  /** 本次要拉取的吧的帖子的数量*/
  public Integer size;

  /** 本次要拉取的起始坐标(从0开始）*/
  public Integer start;

  public CursorInfo$Builder()
  {
  }

  /**
   * Seeds a builder from an existing cursor; when info is null, both fields stay null.
   */
  public CursorInfo$Builder(CursorInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.size = info.size;
    this.start = info.start;
  }

  public final CursorInfo$Builder size(Integer size)
  {
    this.size = size;
    return this;
  }

  public final CursorInfo$Builder start(Integer start)
  {
    this.start = start;
    return this;
  }

  @Override
  public final CursorInfo build()
  {
    return new CursorInfo(this);
  }
}
