/*
 * Collects a RequestId, set by the chaining setter or copied from an existing message, and build()
 * turns it into an immutable RequestMyClub.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class RequestMyClub$Builder extends Message.Builder<RequestMyClub> {

  public String RequestId;

  public RequestMyClub$Builder() {
    super();
  }

  public RequestMyClub$Builder(RequestMyClub message) {
    super(message);
    // A null source leaves RequestId null.
    if (message == null) return;
    this.RequestId = message.RequestId;
  }

  public final RequestMyClub$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final RequestMyClub build() {
    return new RequestMyClub(this);
  }
}
