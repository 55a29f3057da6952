/*
 * Chainable builder for GetPublicBuzzSimple holding a request id, club id, last buzz id and
 * request count as nullable boxed values; build hands the builder to the message constructor,
 * which copies the four fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetPublicBuzzSimple$Builder extends Message.Builder<com.zalsabex.club.protocol.GetPublicBuzzSimple>
{
  public String RequestId;
  public Integer ClubId;
  public Long LastBuzzid;
  public Integer RequestNum;

  public GetPublicBuzzSimple$Builder()
  {
  }

  public GetPublicBuzzSimple$Builder(com.zalsabex.club.protocol.GetPublicBuzzSimple message)
  {
    super(message);
    // A null message is allowed and leaves all four fields null.
    if (message != null)
    {
      this.RequestId = message.RequestId;
      this.ClubId = message.ClubId;
      this.LastBuzzid = message.LastBuzzid;
      this.RequestNum = message.RequestNum;
    }
  }

  public final GetPublicBuzzSimple$Builder ClubId(Integer clubId)
  {
    this.ClubId = clubId;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.GetPublicBuzzSimple build()
  {
    return new com.zalsabex.club.protocol.GetPublicBuzzSimple(this);
  }

  /**
   * Stores the value as given; null is accepted and stays null in the built message.
   */
  public final GetPublicBuzzSimple$Builder LastBuzzid(Long lastBuzzid)
  {
    this.LastBuzzid = lastBuzzid;
    return this;
  }

  public final GetPublicBuzzSimple$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }

  public final GetPublicBuzzSimple$Builder RequestNum(Integer requestNum)
  {
    this.RequestNum = requestNum;
    return this;
  }
}
