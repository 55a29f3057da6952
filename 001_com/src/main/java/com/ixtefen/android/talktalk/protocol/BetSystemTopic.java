/*
 * Holds one topic record as an immutable wire-format message with nine tagged fields: four UINT32
 * ids, four strings and one UINT64 amount. Instances come from the public all-values constructor
 * or from BetSystemTopic$Builder.build(), and both routes meet in the package-private constructor
 * that passes a builder to Message and then assigns the fields. equals() and hashCode() look only
 * at the nine declared fields. hashCode() stores its result in the hashCode field inherited from
 * Message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BetSystemTopic extends Message
{
  /**
   * Default values for each field. The constructors shown here never apply them, so an unset field
   * stays null rather than taking these values.
   */
  public static final Integer DEFAULT_TOPICID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
  public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
  public static final Long DEFAULT_PROFITSILVER = Long.valueOf(0L);
  public static final String DEFAULT_TOPICDESC = "";
  public static final String DEFAULT_UTC8TIMECREATE = "";
  public static final String DEFAULT_UTC8TIMECLEAR = "";
  public static final String DEFAULT_UTC8TIMESETTLE = "";
  private static final long serialVersionUID = 0L;
  
  /**
   * UINT32 values are held in a signed Integer, so a wire value above 2147483647 shows up here as
   * a negative number.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer TopicId;
  
  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public final String TopicDesc;
  
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer UserId;
  
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer ChannelId;
  
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer SubChannelId;
  
  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public final String UTC8TimeCreate;
  
  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public final String UTC8TimeSettle;
  
  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public final String UTC8TimeClear;
  
  /**
   * The only 64-bit field of this message. BetSystemTrade keeps its field of the same name as a
   * UINT32 Integer, so copying a value from here into that one narrows its range.
   */
  @ProtoField(tag=9, type=Message.Datatype.UINT64)
  public final Long ProfitSilver;
  
  /**
   * Starts from a fresh empty builder, so a message made this way carries no unknown fields.
   */
  public BetSystemTopic(Integer topicId, String topicDesc, Integer userId, Integer channelId, Integer subChannelId, String utc8TimeCreate, String utc8TimeSettle, String utc8TimeClear, Long profitSilver) {
      this(new BetSystemTopic$Builder(), topicId, topicDesc, userId, channelId, subChannelId, utc8TimeCreate, utc8TimeSettle, utc8TimeClear, profitSilver);
  }

  BetSystemTopic(BetSystemTopic$Builder builder, Integer topicId, String topicDesc, Integer userId, Integer channelId, Integer subChannelId, String utc8TimeCreate, String utc8TimeSettle, String utc8TimeClear, Long profitSilver) {
      super(builder);
    TopicId = topicId;
    TopicDesc = topicDesc;
    UserId = userId;
    ChannelId = channelId;
    SubChannelId = subChannelId;
    UTC8TimeCreate = utc8TimeCreate;
    UTC8TimeSettle = utc8TimeSettle;
    UTC8TimeClear = utc8TimeClear;
    ProfitSilver = profitSilver;
  }
  
  /**
   * super(builder) carries the builder's unknown fields over so they survive re-encoding.
   */
  BetSystemTopic(BetSystemTopic$Builder builder) {
      this(builder, builder.TopicId, builder.TopicDesc, builder.UserId, builder.ChannelId, builder.SubChannelId, builder.UTC8TimeCreate, builder.UTC8TimeSettle, builder.UTC8TimeClear, builder.ProfitSilver);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BetSystemTopic)) {
      return false;
    }
    BetSystemTopic topic = (BetSystemTopic)other;
    // Fields are compared with the null-safe helper inherited from Message. Unknown fields are not
    // compared, so two messages that differ only there are equal.
    return (equals(TopicId, topic.TopicId)) && (equals(TopicDesc, topic.TopicDesc)) && (equals(UserId, topic.UserId)) && (equals(ChannelId, topic.ChannelId)) && (equals(SubChannelId, topic.SubChannelId)) && (equals(UTC8TimeCreate, topic.UTC8TimeCreate)) && (equals(UTC8TimeSettle, topic.UTC8TimeSettle)) && (equals(UTC8TimeClear, topic.UTC8TimeClear)) && (equals(ProfitSilver, topic.ProfitSilver));
  }
  
  @Override
  public final int hashCode()
  {
    // Zero means the hash is not yet computed. A message whose hash really is zero, such as one
    // with every field null, therefore recomputes on each call.
    int result = hashCode;
    if (result == 0)
    {
      result = TopicId != null ? TopicId.hashCode() : 0;
      result = result * 37 + (TopicDesc != null ? TopicDesc.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = result * 37 + (UTC8TimeCreate != null ? UTC8TimeCreate.hashCode() : 0);
      result = result * 37 + (UTC8TimeSettle != null ? UTC8TimeSettle.hashCode() : 0);
      result = result * 37 + (UTC8TimeClear != null ? UTC8TimeClear.hashCode() : 0);
      result = result * 37 + (ProfitSilver != null ? ProfitSilver.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
