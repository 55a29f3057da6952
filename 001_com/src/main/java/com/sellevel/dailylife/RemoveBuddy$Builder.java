/*
 * Builder for a RemoveBuddy request carrying a required request_id and a list of int32 buddy ids;
 * build() checks that request_id is set before constructing.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RemoveBuddy$Builder extends Message.Builder<RemoveBuddy> {

  public ByteString request_id;
  public List<Integer> buddy_ids;

  public RemoveBuddy$Builder() {
  }

  public RemoveBuddy$Builder(RemoveBuddy message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.buddy_ids = (message.buddy_ids == null ? null : new java.util.ArrayList<>(message.buddy_ids));
  }

  public final RemoveBuddy$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RemoveBuddy$Builder buddy_ids(List<Integer> buddy_ids) {
    // The caller's list reference is kept as is, so edits to it before build() are seen by the
    // message.
    this.buddy_ids = buddy_ids;
    return this;
  }

  @Override
  public final RemoveBuddy build() {
    checkRequiredFields();
    return new RemoveBuddy(this);
  }
}
