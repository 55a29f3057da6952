package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Mutable builder for LevelRule; setters return this so calls can be chained.
 */
public final class LevelRule$Builder extends Message.Builder<com.zalsabex.club.protocol.LevelRule>
{
  public Integer Level;
  public Integer ActiveDays;
  public Integer MemberMax;

  public LevelRule$Builder()
  {
  }

  public LevelRule$Builder(com.zalsabex.club.protocol.LevelRule paramLevelRule)
  {
    super(paramLevelRule);
    // A null source leaves all three fields null.
    if (paramLevelRule != null)
    {
      this.Level = paramLevelRule.Level;
      this.ActiveDays = paramLevelRule.ActiveDays;
      this.MemberMax = paramLevelRule.MemberMax;
    }
  }

  public final LevelRule$Builder ActiveDays(Integer paramInteger)
  {
    this.ActiveDays = paramInteger;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.LevelRule build()
  {
    // No range or null check is made; unset fields stay null.
    return new com.zalsabex.club.protocol.LevelRule(this);
  }

  public final LevelRule$Builder Level(Integer paramInteger)
  {
    this.Level = paramInteger;
    return this;
  }

  public final LevelRule$Builder MemberMax(Integer paramInteger)
  {
    this.MemberMax = paramInteger;
    return this;
  }
}
