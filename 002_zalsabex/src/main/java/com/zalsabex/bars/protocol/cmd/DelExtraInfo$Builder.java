package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class DelExtraInfo$Builder extends Message.Builder<DelExtraInfo>
{

  /** 删除原因*/
  public String reason;

  public DelExtraInfo$Builder()
  {
  }

  /**
   * Passing null yields an empty builder rather than failing.
   */
  public DelExtraInfo$Builder(DelExtraInfo info)
  {
    super(info);
    if (info == null)
      return;
    this.reason = info.reason;
  }

  public final DelExtraInfo$Builder reason(String reason)
  {
    this.reason = reason;
    return this;
  }

  @Override
  public final DelExtraInfo build()
  {
    // build accepts a null reason.
    return new DelExtraInfo(this);
  }
}
