/*
 * Chainable builder for LocalClubNoAuditExtraInfo holding a cover value, a list of rank titles and
 * a list of sticky buzz ids; setters store what they get and return this, and build passes the
 * builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class LocalClubNoAuditExtraInfo$Builder extends Message.Builder<com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo>
{
  public Long cover;
  public List<String> rankTitles;
  public List<Long> stickybuzzid;

  public LocalClubNoAuditExtraInfo$Builder()
  {
  }

  public LocalClubNoAuditExtraInfo$Builder(com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo message)
  {
    super(message);
    if (message != null)
    {
      this.cover = message.cover;
      // Both lists go through the message class's copyOf rather than being assigned directly,
      // while cover is assigned as is.
      this.rankTitles = com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo.copyOf(message.rankTitles);
      this.stickybuzzid = com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo.copyOf(message.stickybuzzid);
    }
  }

  public final LocalClubNoAuditExtraInfo$Builder cover(Long value)
  {
    this.cover = value;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo build()
  {
    return new com.zalsabex.club.protocol.LocalClubNoAuditExtraInfo(this);
  }

  public final LocalClubNoAuditExtraInfo$Builder rankTitles(List<String> value)
  {
    this.rankTitles = value;
    return this;
  }

  public final LocalClubNoAuditExtraInfo$Builder stickybuzzid(List<Long> value)
  {
    this.stickybuzzid = value;
    return this;
  }
}
