/*
 * Builds a DailyItemsResponse from a request id and a list of UserDailyItem. The build fails while
 * the required request_id is unset.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class DailyItemsResponse$Builder extends Message.Builder<DailyItemsResponse> {

  public ByteString request_id;
  public List<UserDailyItem> items;

  public DailyItemsResponse$Builder() {
  }

  public DailyItemsResponse$Builder(DailyItemsResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // A fresh ArrayList lets the list be changed through this builder without touching the message
    // it came from.
    this.items = (message.items == null ? null : new java.util.ArrayList<>(message.items));
  }

  public final DailyItemsResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final DailyItemsResponse$Builder items(List<UserDailyItem> items) {
    this.items = items;
    return this;
  }

  @Override
  public final DailyItemsResponse build() {
    checkRequiredFields();
    return new DailyItemsResponse(this);
  }
}
