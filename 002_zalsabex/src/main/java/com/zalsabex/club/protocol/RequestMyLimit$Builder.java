package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class RequestMyLimit$Builder extends Message.Builder<RequestMyLimit> {

  public String RequestId;

  public RequestMyLimit$Builder() {
    super();
  }

  public RequestMyLimit$Builder(RequestMyLimit message) {
    super(message);
    // A null message leaves RequestId null, the same as the no-argument constructor.
    if (message == null) return;
    this.RequestId = message.RequestId;
  }

  public final RequestMyLimit$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final RequestMyLimit build() {
    // Each call makes a new message, so later setter calls on this builder do not change messages
    // already built.
    return new RequestMyLimit(this);
  }
}
