/*
 * Collects the nine values of a BetSystemTopic in a mutable, chainable form. The copy constructor
 * seeds it from an existing message, each setter overwrites one field and returns the same
 * builder, and build() hands the whole builder to the BetSystemTopic constructor, which reads
 * every field at that moment. Fields never set stay null and reach the message as null, because no
 * defaults are filled in along the way.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BetSystemTopic$Builder
  extends Message.Builder<BetSystemTopic>
{
  public Integer ChannelId;
  public Long ProfitSilver;
  public Integer SubChannelId;
  public Integer TopicId;
  public String TopicDesc;
  public String UTC8TimeClear;
  public String UTC8TimeCreate;
  public String UTC8TimeSettle;
  public Integer UserId;
  
  public BetSystemTopic$Builder() {}
  
  /**
   * Copies each of the nine fields from an existing message so a caller can change a few and
   * rebuild. With a null argument it returns early and every field stays null, which is the same
   * state the no-argument constructor gives.
   */
  public BetSystemTopic$Builder(BetSystemTopic topic)
  {
    super(topic);
    if (topic == null) {
      return;
    }
    TopicId = topic.TopicId;
    TopicDesc = topic.TopicDesc;
    UserId = topic.UserId;
    ChannelId = topic.ChannelId;
    SubChannelId = topic.SubChannelId;
    UTC8TimeCreate = topic.UTC8TimeCreate;
    UTC8TimeSettle = topic.UTC8TimeSettle;
    UTC8TimeClear = topic.UTC8TimeClear;
    ProfitSilver = topic.ProfitSilver;
  }
  
  @Override
  public final BetSystemTopic build()
  {
    return new BetSystemTopic(this);
  }
  
  public final BetSystemTopic$Builder ChannelId(Integer channelId)
  {
    ChannelId = channelId;
    return this;
  }
  
  public final BetSystemTopic$Builder ProfitSilver(Long profitSilver)
  {
    ProfitSilver = profitSilver;
    return this;
  }
  
  public final BetSystemTopic$Builder SubChannelId(Integer subChannelId)
  {
    SubChannelId = subChannelId;
    return this;
  }
  
  public final BetSystemTopic$Builder TopicDesc(String topicDesc)
  {
    TopicDesc = topicDesc;
    return this;
  }
  
  public final BetSystemTopic$Builder TopicId(Integer topicId)
  {
    TopicId = topicId;
    return this;
  }
  
  public final BetSystemTopic$Builder UTC8TimeClear(String utc8TimeClear)
  {
    UTC8TimeClear = utc8TimeClear;
    return this;
  }
  
  public final BetSystemTopic$Builder UTC8TimeCreate(String utc8TimeCreate)
  {
    UTC8TimeCreate = utc8TimeCreate;
    return this;
  }
  
  public final BetSystemTopic$Builder UTC8TimeSettle(String utc8TimeSettle)
  {
    UTC8TimeSettle = utc8TimeSettle;
    return this;
  }
  
  public final BetSystemTopic$Builder UserId(Integer userId)
  {
    UserId = userId;
    return this;
  }
}
