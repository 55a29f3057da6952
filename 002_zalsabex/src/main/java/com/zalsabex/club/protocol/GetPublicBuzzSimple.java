/*
 * Protobuf request message with four final scalar fields copied one by one from its builder.
 * Equality requires all four to match, and the hash folds them in tag order with a multiplier of
 * 37 and keeps the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetPublicBuzzSimple extends Message
{
  /**
   * The constructor copies builder values unchanged, so an unset field is null rather than these
   * defaults.
   */
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Long DEFAULT_LASTBUZZID = Long.valueOf(0L);
  public static final Integer DEFAULT_REQUESTNUM = Integer.valueOf(0);

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer ClubId;

  @ProtoField(tag=3, type=Message.Datatype.INT64)
  public final Long LastBuzzid;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer RequestNum;

  /**
   * Declared last but numbered tag 1; the tag, not field order, names it on the wire, and equals
   * and hashCode treat it first.
   */
  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;

  GetPublicBuzzSimple(GetPublicBuzzSimple$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ClubId = builder.ClubId;
    this.LastBuzzid = builder.LastBuzzid;
    this.RequestNum = builder.RequestNum;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof GetPublicBuzzSimple))
      {
        bool = false;
      }
      else
      {
        GetPublicBuzzSimple other = (GetPublicBuzzSimple)o;
        if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ClubId, other.ClubId)) || (!equals(this.LastBuzzid, other.LastBuzzid)) || (!equals(this.RequestNum, other.RequestNum))) {
          bool = false;
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0)
    {
      int j = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = j * 37;
      int k = this.ClubId != null ? this.ClubId.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.LastBuzzid != null ? this.LastBuzzid.hashCode() : 0;
      i = (m + i) * 37;
      int n = this.RequestNum != null ? this.RequestNum.hashCode() : 0;
      // Example: RequestId null, ClubId 2, LastBuzzid 0 and RequestNum 10 give ((0 + 2) * 37 + 0)
      // * 37 + 10 = 2748.
      i += n;
      this.hashCode = i;
    }
    return i;
  }
}
