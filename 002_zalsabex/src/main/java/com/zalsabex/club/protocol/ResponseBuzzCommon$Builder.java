/*
 * Builder for ResponseBuzzCommon with six scalar fields: a request id, an error code, a club id, a
 * BuzzId, a CommentId and a CommentType. Each setter assigns one field and returns this for
 * chaining; the copy constructor fills all six from an existing message, and build() creates the
 * immutable message from the current values.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ResponseBuzzCommon$Builder extends Message.Builder<ResponseBuzzCommon> {

  public String RequestId;
  public Integer ErrorCode;
  public Integer ClubId;
  public Long BuzzId;
  public Long CommentId;
  public Integer CommentType;

  public ResponseBuzzCommon$Builder() {
    super();
  }

  public ResponseBuzzCommon$Builder(ResponseBuzzCommon message) {
    super(message);
    // A null message skips the copies, leaving all six fields null, the same as the no-argument
    // constructor.
    if (message == null) return;
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.ClubId = message.ClubId;
    this.BuzzId = message.BuzzId;
    this.CommentId = message.CommentId;
    this.CommentType = message.CommentType;
  }

  public final ResponseBuzzCommon$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzzCommon$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzzCommon$Builder ClubId(Integer ClubId) {
    this.ClubId = ClubId;
    return this;
  }

  public final ResponseBuzzCommon$Builder BuzzId(Long BuzzId) {
    this.BuzzId = BuzzId;
    return this;
  }

  public final ResponseBuzzCommon$Builder CommentId(Long CommentId) {
    this.CommentId = CommentId;
    return this;
  }

  public final ResponseBuzzCommon$Builder CommentType(Integer CommentType) {
    this.CommentType = CommentType;
    return this;
  }

  @Override
  public final ResponseBuzzCommon build() {
    return new ResponseBuzzCommon(this);
  }
}
