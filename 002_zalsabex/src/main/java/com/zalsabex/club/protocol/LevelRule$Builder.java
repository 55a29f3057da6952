/*
 * Chainable builder for LevelRule holding level, active days and member maximum as nullable
 * Integers; setters return this and build passes the builder to the LevelRule constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class LevelRule$Builder extends Message.Builder<com.zalsabex.club.protocol.LevelRule>
{
  public Integer Level;
  public Integer ActiveDays;
  public Integer MemberMax;

  public LevelRule$Builder()
  {
  }

  public LevelRule$Builder(com.zalsabex.club.protocol.LevelRule message)
  {
    super(message);
    // A null message leaves all three fields null.
    if (message != null)
    {
      this.Level = message.Level;
      this.ActiveDays = message.ActiveDays;
      this.MemberMax = message.MemberMax;
    }
  }

  public final LevelRule$Builder ActiveDays(Integer activeDays)
  {
    this.ActiveDays = activeDays;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.LevelRule build()
  {
    // Each call makes a new message from the builder's current values, so the builder can be
    // changed and built again.
    return new com.zalsabex.club.protocol.LevelRule(this);
  }

  public final LevelRule$Builder Level(Integer level)
  {
    this.Level = level;
    return this;
  }

  public final LevelRule$Builder MemberMax(Integer memberMax)
  {
    this.MemberMax = memberMax;
    return this;
  }
}
