package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message holding three int32 values: Level, ActiveDays and MemberMax.
 */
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

  LevelRule(LevelRule$Builder paramBuilder)
  {
    super(paramBuilder);
    this.Level = paramBuilder.Level;
    this.ActiveDays = paramBuilder.ActiveDays;
    this.MemberMax = paramBuilder.MemberMax;
  }

  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof LevelRule))
      {
        bool = false;
      }
      else
      {
        LevelRule localLevelRule = (LevelRule)paramObject;
        // Null-safe comparison of all three fields; an unset field equals only another unset one.
        if ((!equals(this.Level, localLevelRule.Level)) || (!equals(this.ActiveDays, localLevelRule.ActiveDays)) || (!equals(this.MemberMax, localLevelRule.MemberMax))) {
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
    // A cached value of zero is treated as absent, so a zero hash is computed on every call.
    if (i == 0)
    {
      // Example: hashes 1,2,3 give (1*37+2)*37+3 = 1446.
      int j = this.Level != null ? this.Level.hashCode() : 0;
      i = j * 37;
      int k = this.ActiveDays != null ? this.ActiveDays.hashCode() : 0;
      i = (k + i) * 37;
      int m = this.MemberMax != null ? this.MemberMax.hashCode() : 0;
      i += m;
      this.hashCode = i;
    }
    return i;
  }
}
