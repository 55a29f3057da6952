/*
 * Gathers a request id, a list of Circle messages and a version for CirclesResponse, with setters
 * that return the builder for chaining. build() rejects the response while request_id or version
 * is null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class CirclesResponse$Builder extends Message.Builder<CirclesResponse> {

  public ByteString request_id;

  public List<Circle> circles;

  public Integer version;

  public CirclesResponse$Builder() {
  }

  /**
   * Copies circles into a fresh ArrayList, so edits made through this builder leave the source
   * response's list unchanged. A null message leaves all fields null.
   */
  public CirclesResponse$Builder(CirclesResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    this.circles = (message.circles == null ? null : new java.util.ArrayList<>(message.circles));
    this.version = message.version;
  }

  public final CirclesResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final CirclesResponse$Builder circles(List<Circle> circles) {
    this.circles = circles;
    return this;
  }

  public final CirclesResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  @Override
  public final CirclesResponse build() {
    checkRequiredFields();
    return new CirclesResponse(this);
  }
}
