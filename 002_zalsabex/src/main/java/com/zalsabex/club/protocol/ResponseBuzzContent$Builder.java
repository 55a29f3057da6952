/*
 * Holds the parts of a ResponseBuzzContent in public mutable fields, set directly or through the
 * setters, each of which returns this for chaining. build() hands the builder to the message's
 * package-private constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzContent$Builder extends Message.Builder<ResponseBuzzContent> {

  public String RequestId;

  public Integer ErrorCode;

  public List<Buzz> Buzz;

  public ResponseBuzzContent$Builder() {
  }

  public ResponseBuzzContent$Builder(ResponseBuzzContent message) {
    super(message);
    // A null message leaves every field null, as the no-argument constructor does.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    // Copies the elements into a fresh ArrayList, so later changes to the builder's list do not
    // touch the source message's list; a null list stays null.
    this.Buzz = (message.Buzz == null ? null : new java.util.ArrayList<>(message.Buzz));
  }

  public final ResponseBuzzContent$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzzContent$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzzContent$Builder Buzz(List<Buzz> Buzz) {
    this.Buzz = Buzz;
    return this;
  }

  @Override
  public final ResponseBuzzContent build() {
    return new ResponseBuzzContent(this);
  }
}
