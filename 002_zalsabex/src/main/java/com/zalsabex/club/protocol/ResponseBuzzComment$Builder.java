/*
 * Builder for ResponseBuzzComment: holds a request id, an error code and a BuzzComment list, set
 * by chaining setters or copied from an existing message, and build() hands itself to the message
 * constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzComment$Builder extends Message.Builder<ResponseBuzzComment> {

  public String RequestId;
  public Integer ErrorCode;
  public List<BuzzComment> BuzzComment;

  public ResponseBuzzComment$Builder() {
    super();
  }

  public ResponseBuzzComment$Builder(ResponseBuzzComment message) {
    super(message);
    // With a null message all three fields stay null.
    if (message == null) return;
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.BuzzComment = ResponseBuzzComment.copyOf(message.BuzzComment);
  }

  public final ResponseBuzzComment$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzzComment$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzzComment$Builder BuzzComment(List<BuzzComment> BuzzComment) {
    // The caller's list reference is kept, so changing that list before build() changes what
    // build() receives.
    this.BuzzComment = BuzzComment;
    return this;
  }

  @Override
  public final ResponseBuzzComment build() {
    return new ResponseBuzzComment(this);
  }
}
