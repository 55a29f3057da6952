/*
 * Collects the five fields of a ResponseBuzzSimple: request id, error code, club id, and two
 * separate BuzzSimple lists, BuzzSimple and StickiedBuzzSimple. Setters store what they are given
 * and return this for chaining, and build() hands the builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzSimple$Builder extends Message.Builder<ResponseBuzzSimple> {

  public String RequestId;

  public Integer ErrorCode;

  public Integer clubid;

  public List<BuzzSimple> BuzzSimple;

  public List<BuzzSimple> StickiedBuzzSimple;

  public ResponseBuzzSimple$Builder() {
  }

  public ResponseBuzzSimple$Builder(ResponseBuzzSimple message) {
    super(message);
    // A null message leaves every field null, as the no-argument constructor does.
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.clubid = message.clubid;
    // Both lists go through the copyOf helper reached through ResponseBuzzSimple.
    // ResponseBuzzContent$Builder builds an ArrayList instead.
    this.BuzzSimple = ResponseBuzzSimple.copyOf(message.BuzzSimple);
    this.StickiedBuzzSimple = ResponseBuzzSimple.copyOf(message.StickiedBuzzSimple);
  }

  public final ResponseBuzzSimple$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseBuzzSimple$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseBuzzSimple$Builder clubid(Integer clubid) {
    this.clubid = clubid;
    return this;
  }

  /**
   * Stores the caller's list reference itself; no copy is made at this point.
   */
  public final ResponseBuzzSimple$Builder BuzzSimple(List<BuzzSimple> BuzzSimple) {
    this.BuzzSimple = BuzzSimple;
    return this;
  }

  public final ResponseBuzzSimple$Builder StickiedBuzzSimple(List<BuzzSimple> StickiedBuzzSimple) {
    this.StickiedBuzzSimple = StickiedBuzzSimple;
    return this;
  }

  @Override
  public final ResponseBuzzSimple build() {
    return new ResponseBuzzSimple(this);
  }
}
