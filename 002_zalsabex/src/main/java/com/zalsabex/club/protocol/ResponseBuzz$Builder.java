/*
 * Mutable builder for ResponseBuzz collecting a request id, an error code and a list of Buzz
 * records; setters chain and build() produces the immutable message.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzz$Builder extends Message.Builder<ResponseBuzz> {

  public String RequestId;
  public Integer ErrorCode;
  public List<Buzz> Buzz;

  public ResponseBuzz$Builder() {
    super();
  }

  public ResponseBuzz$Builder(ResponseBuzz message) {
    super(message);
    if (message == null) return;
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    // The Buzz list is passed through the library's copyOf, while the scalars are assigned
    // directly.
    this.Buzz = ResponseBuzz.copyOf(message.Buzz);
  }

  public final ResponseBuzz$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzz$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzz$Builder Buzz(List<Buzz> Buzz) {
    // The given list is stored as is, without a copy.
    this.Buzz = Buzz;
    return this;
  }

  @Override
  public final ResponseBuzz build() {
    return new ResponseBuzz(this);
  }
}
