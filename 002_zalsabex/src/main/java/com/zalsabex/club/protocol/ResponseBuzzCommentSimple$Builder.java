/*
 * Builder for ResponseBuzzCommentSimple gathering a request id, an error code, a club id and a
 * BuzzCommentSimple list. Fields start null and stay null unless set by a chaining setter or
 * copied from a message; build() passes the builder to the message constructor, which reads them
 * as they are.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzCommentSimple$Builder extends Message.Builder<ResponseBuzzCommentSimple> {

  public String RequestId;
  public Integer ErrorCode;
  public Integer ClubId;
  public List<BuzzCommentSimple> BuzzCommentSimple;

  public ResponseBuzzCommentSimple$Builder() {
    super();
  }

  public ResponseBuzzCommentSimple$Builder(ResponseBuzzCommentSimple message) {
    super(message);
    if (message == null) return;
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.ClubId = message.ClubId;
    // Only the list goes through the library's copyOf; the three scalars are immutable boxed
    // values and are assigned directly.
    this.BuzzCommentSimple = ResponseBuzzCommentSimple.copyOf(message.BuzzCommentSimple);
  }

  public final ResponseBuzzCommentSimple$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzzCommentSimple$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzzCommentSimple$Builder ClubId(Integer ClubId) {
    this.ClubId = ClubId;
    return this;
  }

  public final ResponseBuzzCommentSimple$Builder BuzzCommentSimple(List<BuzzCommentSimple> BuzzCommentSimple) {
    this.BuzzCommentSimple = BuzzCommentSimple;
    return this;
  }

  @Override
  public final ResponseBuzzCommentSimple build() {
    return new ResponseBuzzCommentSimple(this);
  }
}
