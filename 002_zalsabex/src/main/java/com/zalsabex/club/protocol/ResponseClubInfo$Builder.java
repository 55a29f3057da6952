/*
 * Collects a ResponseClubInfo's request id, error code, under-review flag and list of ClubInfo.
 * Setters assign and return this, and build() passes the builder to the message constructor.
 * ClubInfo needs no import because it is in the same package.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfo$Builder extends Message.Builder<ResponseClubInfo> {

  public String RequestId;

  public Integer ErrorCode;

  public Boolean UnderReview;

  public List<ClubInfo> Clubs;

  public ResponseClubInfo$Builder() {
  }

  public ResponseClubInfo$Builder(ResponseClubInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.UnderReview = message.UnderReview;
    // Only the list goes through the copyOf helper; the scalars are plain assignments.
    this.Clubs = ResponseClubInfo.copyOf(message.Clubs);
  }

  public final ResponseClubInfo$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseClubInfo$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  /**
   * A null Boolean stays null here rather than becoming false.
   */
  public final ResponseClubInfo$Builder UnderReview(Boolean UnderReview) {
    this.UnderReview = UnderReview;
    return this;
  }

  public final ResponseClubInfo$Builder Clubs(List<ClubInfo> Clubs) {
    this.Clubs = Clubs;
    return this;
  }

  @Override
  public final ResponseClubInfo build() {
    return new ResponseClubInfo(this);
  }
}
