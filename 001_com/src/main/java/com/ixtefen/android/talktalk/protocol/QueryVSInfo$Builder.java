/*
 * Builder for the field-less QueryVSInfo message. It holds no state, and build() performs no
 * required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class QueryVSInfo$Builder extends Message.Builder<QueryVSInfo> {

  public QueryVSInfo$Builder() {
  }

  public QueryVSInfo$Builder(QueryVSInfo message) {
    super(message);
  }

  public QueryVSInfo build() {
    return new QueryVSInfo(this);
  }
}
