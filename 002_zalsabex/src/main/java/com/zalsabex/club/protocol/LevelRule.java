/*
 * Protobuf message of three int32 values, level, active days and member maximum, copied from
 * LevelRule$Builder. Two instances are equal when all three match, and the hash combines them in
 * tag order and is kept after the first nonzero result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LevelRule extends Message
{
  public static final Integer DEFAULT_LEVEL = Integer.valueOf(0);
  public static final Integer DEFAULT_ACTIVEDAYS = Integer.valueOf(0);
  public static final Integer DEFAULT_MEMBERMAX = Integer.valueOf(0);

  @ProtoField(tag=1, type=Message.Datatype.INT32)
  public final Integer Level;

  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer ActiveDays;

  @ProtoField(tag=3, type=Message.Datatype.INT32)
  public final Integer MemberMax;

  LevelRule(LevelRule$Builder builder)
  {
    super(builder);
    this.Level = builder.Level;
    this.ActiveDays = builder.ActiveDays;
    this.MemberMax = builder.MemberMax;
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof LevelRule))
      {
        bool = false;
      }
      else
      {
        LevelRule other = (LevelRule)o;
        if ((!equals(this.Level, other.Level)) || (!equals(this.ActiveDays, other.ActiveDays)) || (!equals(this.MemberMax, other.MemberMax))) {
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
    // Zero means no stored hash, so a zero result is recomputed every time.
    if (i == 0)
    {
      int j = this.Level != null ? this.Level.hashCode() : 0;
      i = j * 37;
      int k = this.ActiveDays != null ? this.ActiveDays.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.MemberMax != null ? this.MemberMax.hashCode() : 0;
      // Example: Level 1, ActiveDays 2 and MemberMax 3 give (1 * 37 + 2) * 37 + 3 = 1446.
      i += m;
      this.hashCode = i;
    }
    return i;
  }
}
