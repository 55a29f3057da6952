/*
 * Chainable builder for JoinClub with request id, club id, comment and distance; each setter
 * assigns one nullable field and returns this, and build passes the builder to the JoinClub
 * constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class JoinClub$Builder extends Message.Builder<com.zalsabex.club.protocol.JoinClub>
{
  public String RequestId;
  public Integer ClubId;
  public String Comment;
  public Double Distance;

  public JoinClub$Builder()
  {
  }

  public JoinClub$Builder(com.zalsabex.club.protocol.JoinClub message)
  {
    super(message);
    // Seeding from a null message is allowed and leaves all fields null, like the empty
    // constructor.
    if (message != null)
    {
      this.RequestId = message.RequestId;
      this.ClubId = message.ClubId;
      this.Comment = message.Comment;
      this.Distance = message.Distance;
    }
  }

  public final JoinClub$Builder ClubId(Integer clubId)
  {
    this.ClubId = clubId;
    return this;
  }

  public final JoinClub$Builder Comment(String comment)
  {
    this.Comment = comment;
    return this;
  }

  /**
   * Distance is a boxed Double, so null stays distinct from 0.0 here.
   */
  public final JoinClub$Builder Distance(Double distance)
  {
    this.Distance = distance;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.JoinClub build()
  {
    return new com.zalsabex.club.protocol.JoinClub(this);
  }

  public final JoinClub$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
}
