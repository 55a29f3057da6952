package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for GetPublicBuzzSimple; setters return this so calls can be chained.
 */
public final class GetPublicBuzzSimple$Builder extends Message.Builder<com.zalsabex.club.protocol.GetPublicBuzzSimple>
{
  public String RequestId;
  public Integer ClubId;
  public Long LastBuzzid;
  public Integer RequestNum;

  public GetPublicBuzzSimple$Builder()
  {
  }

  public GetPublicBuzzSimple$Builder(com.zalsabex.club.protocol.GetPublicBuzzSimple paramGetPublicBuzzSimple)
  {
    super(paramGetPublicBuzzSimple);
    // A null source gives an empty builder instead of throwing.
    if (paramGetPublicBuzzSimple != null)
    {
      this.RequestId = paramGetPublicBuzzSimple.RequestId;
      this.ClubId = paramGetPublicBuzzSimple.ClubId;
      this.LastBuzzid = paramGetPublicBuzzSimple.LastBuzzid;
      this.RequestNum = paramGetPublicBuzzSimple.RequestNum;
    }
  }

  public final GetPublicBuzzSimple$Builder ClubId(Integer paramInteger)
  {
    this.ClubId = paramInteger;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.GetPublicBuzzSimple build()
  {
    // Fields left unset stay null in the built message; the DEFAULT_ constants are not applied
    // here.
    return new com.zalsabex.club.protocol.GetPublicBuzzSimple(this);
  }

  public final GetPublicBuzzSimple$Builder LastBuzzid(Long paramLong)
  {
    this.LastBuzzid = paramLong;
    return this;
  }

  public final GetPublicBuzzSimple$Builder RequestId(String paramString)
  {
    this.RequestId = paramString;
    return this;
  }

  public final GetPublicBuzzSimple$Builder RequestNum(Integer paramInteger)
  {
    this.RequestNum = paramInteger;
    return this;
  }
}
