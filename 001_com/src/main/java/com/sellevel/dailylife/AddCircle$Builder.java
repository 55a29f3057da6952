/*
 * Gathers request_id and circle through chainable setters, or copies them from an existing
 * message, and build hands the builder to the AddCircle constructor.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class AddCircle$Builder extends Message.Builder<AddCircle> {

  public ByteString request_id;
  public Circle circle;

  public AddCircle$Builder() {
  }

  public AddCircle$Builder(AddCircle message) {
    super(message);
    // A null message leaves both fields unset, the same state the no-argument constructor gives.
    if (message == null) return;
    this.request_id = message.request_id;
    this.circle = message.circle;
  }

  public final AddCircle$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final AddCircle$Builder circle(Circle circle) {
    this.circle = circle;
    return this;
  }

  @Override
  public final AddCircle build() {
    // Both fields are labelled REQUIRED on AddCircle, so a build with either one still null is
    // rejected here.
    checkRequiredFields();
    return new AddCircle(this);
  }
}
