/*
 * A standalone Builder for ResponseBarInfo. It collects a request id, a list of BarInfo and an
 * error code in public fields, and build() hands itself to ResponseBarInfo's package-private
 * constructor, which reads those fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseBarInfo$Builder
  extends Message.Builder<ResponseBarInfo>
{
  public List<BarInfo> bars;
  public Integer error;
  public ByteString requestid;
  
  public ResponseBarInfo$Builder() {}
  
  public ResponseBarInfo$Builder(ResponseBarInfo info)
  {
    super(info);
    // A null source gives an empty builder.
    if (info == null) {
      return;
    }
    this.requestid = info.requestid;
    // The new ArrayList keeps edits made to this builder's bars away from info's list.
    this.bars = (info.bars == null ? null : new java.util.ArrayList<>(info.bars));
    this.error = info.error;
  }
  
  public final ResponseBarInfo build()
  {
    return new ResponseBarInfo(this);
  }
  
  public final ResponseBarInfo$Builder bars(List<BarInfo> list)
  {
    // The list is stored as checkForNulls returns it; immutable wrapping happens in
    // ResponseBarInfo's constructor.
    this.bars = checkForNulls(list);
    return this;
  }
  
  public final ResponseBarInfo$Builder error(Integer error)
  {
    this.error = error;
    return this;
  }
  
  public final ResponseBarInfo$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
}
