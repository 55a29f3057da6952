/*
 * Immutable single-field message carrying a reason string, which the constructor takes from its
 * builder's reason field. Equality and hashing use that string alone.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DelExtraInfo
extends Message
{
  public static final String DEFAULT_REASON = "";

  /** 删除原因*/
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String reason;

  DelExtraInfo(DelExtraInfo$Builder builder)
  {
    super(builder);
    this.reason = builder.reason;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof DelExtraInfo))
      return false;
    return equals(this.reason, ((DelExtraInfo)other).reason);
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // A null reason leaves the result at 0, which the check above treats as not yet computed, so
      // it is recomputed on each call.
      if (this.reason != null)
        result = this.reason.hashCode();
      this.hashCode = result;
    }
    return result;
  }
}
