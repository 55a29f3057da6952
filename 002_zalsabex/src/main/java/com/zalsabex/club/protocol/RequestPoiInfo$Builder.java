/*
 * Mutable builder for RequestPoiInfo holding a request id and a list of PoiIds, filled by chaining
 * setters or from an existing message before build().
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestPoiInfo$Builder extends Message.Builder<RequestPoiInfo> {

  public String RequestId;
  public List<Long> PoiIds;

  public RequestPoiInfo$Builder() {
    super();
  }

  public RequestPoiInfo$Builder(RequestPoiInfo message) {
    super(message);
    if (message == null) return;
    this.RequestId = message.RequestId;
    // The source list is copied into a fresh ArrayList, so edits here don't touch the message; a
    // null list stays null.
    this.PoiIds = (message.PoiIds == null ? null : new java.util.ArrayList<>(message.PoiIds));
  }

  public final RequestPoiInfo$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final RequestPoiInfo$Builder PoiIds(List<Long> PoiIds) {
    this.PoiIds = PoiIds;
    return this;
  }

  @Override
  public final RequestPoiInfo build() {
    return new RequestPoiInfo(this);
  }
}
