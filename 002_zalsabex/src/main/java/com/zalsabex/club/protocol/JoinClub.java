/*
 * Protobuf message with a request id, club id, comment and a double distance, copied field by
 * field from JoinClub$Builder. equals needs all four fields to match, and hashCode combines them
 * with a factor of 37 and stores the result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinClub extends Message
{
  /**
   * The constructor does not apply these defaults; a field left unset in the builder is null here.
   */
  public static final String DEFAULT_COMMENT = "";
  public static final String DEFAULT_REQUESTID = "";
  public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
  public static final Double DEFAULT_DISTANCE = Double.valueOf(0.0D);

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer ClubId;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public final String Comment;

  @ProtoField(tag=4, type=Message.Datatype.DOUBLE)
  public final Double Distance;

  JoinClub(JoinClub$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.ClubId = builder.ClubId;
    this.Comment = builder.Comment;
    this.Distance = builder.Distance;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof JoinClub))
      {
        bool = false;
      }
      else
      {
        JoinClub other = (JoinClub)o;
        if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ClubId, other.ClubId)) || (!equals(this.Comment, other.Comment)) || (!equals(this.Distance, other.Distance))) {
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
    // A stored value of zero counts as not computed, so the fields are hashed again on the next
    // call.
    if (i == 0)
    {
      int j = this.RequestId != null ? this.RequestId.hashCode() : 0;
      i = j * 37;
      int k = this.ClubId != null ? this.ClubId.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.Comment != null ? this.Comment.hashCode() : 0;
      i = (m + i) * 37;
      int n = this.Distance != null ? this.Distance.hashCode() : 0;
      // Example: ClubId 4 with the other fields null gives ((0 + 4) * 37 + 0) * 37 + 0 = 5476.
      i += n;
      this.hashCode = i;
    }
    return i;
  }
}
