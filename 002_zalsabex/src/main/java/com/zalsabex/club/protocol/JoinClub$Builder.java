package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for JoinClub; nothing is checked until build.
 */
public final class JoinClub$Builder extends Message.Builder<com.zalsabex.club.protocol.JoinClub>
{
  public String RequestId;
  public Integer ClubId;
  public String Comment;
  public Double Distance;

  public JoinClub$Builder()
  {
  }

  public JoinClub$Builder(com.zalsabex.club.protocol.JoinClub paramJoinClub)
  {
    super(paramJoinClub);
    // A null source leaves all fields null.
    if (paramJoinClub != null)
    {
      this.RequestId = paramJoinClub.RequestId;
      this.ClubId = paramJoinClub.ClubId;
      this.Comment = paramJoinClub.Comment;
      this.Distance = paramJoinClub.Distance;
    }
  }

  public final JoinClub$Builder ClubId(Integer paramInteger)
  {
    this.ClubId = paramInteger;
    return this;
  }

  public final JoinClub$Builder Comment(String paramString)
  {
    this.Comment = paramString;
    return this;
  }

  public final JoinClub$Builder Distance(Double paramDouble)
  {
    this.Distance = paramDouble;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.JoinClub build()
  {
    // Unset fields remain null in the result; the DEFAULT_ values are not filled in.
    return new com.zalsabex.club.protocol.JoinClub(this);
  }

  public final JoinClub$Builder RequestId(String paramString)
  {
    this.RequestId = paramString;
    return this;
  }
}
