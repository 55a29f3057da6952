/*
 * Models a Wire protobuf message with no fields, built through an empty Builder; every instance
 * equals every other.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

public final class RequestMyDiscussion extends Message {

  RequestMyDiscussion(Builder builder) {
    super(builder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RequestMyDiscussion)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // With no fields the hash is always 0, which is also the empty-cache marker, so this branch
      // runs on every call and returns 0.
      hashCode = 0;
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<RequestMyDiscussion> {

    public Builder() {
      super();
    }

    public Builder(RequestMyDiscussion message) {
      super(message);
    }

    @Override
    public final RequestMyDiscussion build() {
      // There is nothing to check, so build always returns a new instance.
      return new RequestMyDiscussion(this);
    }
  }
}
