/*
 * Accumulates request_id, circle_id and a list of user ids for an AddCircleMember, starting empty
 * or seeded from an existing message, and build checks the required fields before constructing the
 * message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class AddCircleMember$Builder extends Message.Builder<AddCircleMember> {

  public ByteString request_id;
  public Integer circle_id;
  public List<Integer> user_ids;

  public AddCircleMember$Builder() {
  }

  public AddCircleMember$Builder(AddCircleMember message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.circle_id = message.circle_id;
    // The list is copied into a fresh ArrayList so that editing this builder's list never changes
    // the source message.
    this.user_ids = (message.user_ids == null ? null : new java.util.ArrayList<>(message.user_ids));
  }

  public final AddCircleMember$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final AddCircleMember$Builder circle_id(Integer circle_id) {
    this.circle_id = circle_id;
    return this;
  }

  public final AddCircleMember$Builder user_ids(List<Integer> user_ids) {
    // The caller's list is stored as given, so changes made to it before build show up in the
    // built message.
    this.user_ids = user_ids;
    return this;
  }

  @Override
  public final AddCircleMember build() {
    // Only request_id and circle_id are labelled REQUIRED, so an unset user_ids does not stop the
    // build.
    checkRequiredFields();
    return new AddCircleMember(this);
  }
}
