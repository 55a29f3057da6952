/*
 * Builder for a RemoveCircle request with a required request_id and a list of int32 circle ids;
 * build() runs checkRequiredFields so a missing request_id stops construction.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RemoveCircle$Builder extends Message.Builder<RemoveCircle> {

  public ByteString request_id;
  public List<Integer> circle_ids;

  public RemoveCircle$Builder() {
  }

  public RemoveCircle$Builder(RemoveCircle message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // A fresh ArrayList lets the builder's circle list be changed without touching the source
    // message.
    this.circle_ids = (message.circle_ids == null ? null : new java.util.ArrayList<>(message.circle_ids));
  }

  public final RemoveCircle$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RemoveCircle$Builder circle_ids(List<Integer> circle_ids) {
    this.circle_ids = circle_ids;
    return this;
  }

  @Override
  public final RemoveCircle build() {
    checkRequiredFields();
    return new RemoveCircle(this);
  }
}
