/*
 * Builds a DeleteDailyItem from an item id and a request id. Each setter overwrites its field and
 * returns this builder for chaining.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class DeleteDailyItem$Builder extends Message.Builder<DeleteDailyItem> {

  public Long item_id;
  public ByteString request_id;

  public DeleteDailyItem$Builder() {
  }

  public DeleteDailyItem$Builder(DeleteDailyItem message) {
    super(message);
    if (message == null) return;
    this.item_id = message.item_id;
    this.request_id = message.request_id;
  }

  public final DeleteDailyItem$Builder item_id(Long item_id) {
    this.item_id = item_id;
    return this;
  }

  public final DeleteDailyItem$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  /**
   * checkRequiredFields stops the build while item_id or request_id is null, as both carry the
   * REQUIRED label.
   */
  @Override
  public final DeleteDailyItem build() {
    checkRequiredFields();
    return new DeleteDailyItem(this);
  }
}
