/*
 * Collects the eight fields of a ResponseClubInfoPartition: request id, error code, under-review
 * flag, a list of PoiClubsInfo, three integer counts and the OnlyGetRecruitingClubs flag. Setters
 * assign and return this for chaining, and build() hands the builder to the message's
 * package-private constructor. Nothing here checks the counts against each other or against the
 * size of PoiClubs.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfoPartition$Builder extends Message.Builder<ResponseClubInfoPartition> {

  public String RequestId;

  public Integer ErrorCode;

  public Boolean UnderReview;

  public List<PoiClubsInfo> PoiClubs;

  /**
   * ReturnNumber, TotalNumber and TotalRecruitingNumber are independent nullable Integers; none is
   * computed from another field.
   */
  public Integer ReturnNumber;

  public Integer TotalNumber;

  public Integer TotalRecruitingNumber;

  public Boolean OnlyGetRecruitingClubs;

  public ResponseClubInfoPartition$Builder() {
  }

  /**
   * Seeds every field from an existing message. Only PoiClubs goes through copyOf; the rest are
   * plain assignments. A null message returns early and leaves all fields null.
   */
  public ResponseClubInfoPartition$Builder(ResponseClubInfoPartition message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    this.UnderReview = message.UnderReview;
    this.PoiClubs = ResponseClubInfoPartition.copyOf(message.PoiClubs);
    this.ReturnNumber = message.ReturnNumber;
    this.TotalNumber = message.TotalNumber;
    this.TotalRecruitingNumber = message.TotalRecruitingNumber;
    this.OnlyGetRecruitingClubs = message.OnlyGetRecruitingClubs;
  }

  public final ResponseClubInfoPartition$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseClubInfoPartition$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseClubInfoPartition$Builder UnderReview(Boolean UnderReview) {
    this.UnderReview = UnderReview;
    return this;
  }

  /**
   * Keeps the caller's list reference; no copy is made here.
   */
  public final ResponseClubInfoPartition$Builder PoiClubs(List<PoiClubsInfo> PoiClubs) {
    this.PoiClubs = PoiClubs;
    return this;
  }

  public final ResponseClubInfoPartition$Builder ReturnNumber(Integer ReturnNumber) {
    this.ReturnNumber = ReturnNumber;
    return this;
  }

  public final ResponseClubInfoPartition$Builder TotalNumber(Integer TotalNumber) {
    this.TotalNumber = TotalNumber;
    return this;
  }

  public final ResponseClubInfoPartition$Builder TotalRecruitingNumber(Integer TotalRecruitingNumber) {
    this.TotalRecruitingNumber = TotalRecruitingNumber;
    return this;
  }

  public final ResponseClubInfoPartition$Builder OnlyGetRecruitingClubs(Boolean OnlyGetRecruitingClubs) {
    this.OnlyGetRecruitingClubs = OnlyGetRecruitingClubs;
    return this;
  }

  /**
   * Each call builds a new message from the builder's current fields, so one builder can produce
   * several messages.
   */
  @Override
  public final ResponseClubInfoPartition build() {
    return new ResponseClubInfoPartition(this);
  }
}
