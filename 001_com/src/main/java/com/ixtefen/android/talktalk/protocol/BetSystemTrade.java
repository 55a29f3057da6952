/*
 * Holds one trade record as an immutable wire-format message with eighteen tagged fields, tags 1
 * through 18 in declaration order. Construction always ends in the package-private constructor
 * that takes a builder. The public all-values constructor supplies a new empty builder, and
 * BetSystemTrade$Builder.build() supplies itself; Message then receives the builder and each field
 * is assigned from the arguments. equals() and hashCode() walk the fields in the same tag order.
 * The hash is stored in the field inherited from Message once it comes out non-zero.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BetSystemTrade extends Message
{
  /**
   * Default values per field. None of the constructors here substitutes them, so code reading a
   * field that was never set sees null, not these values.
   */
  public static final Integer DEFAULT_TOPICID = Integer.valueOf(0);
  public static final Integer DEFAULT_EVENTID = Integer.valueOf(0);
  public static final Integer DEFAULT_TRADEID = Integer.valueOf(0);
  public static final Integer DEFAULT_WINAMT = Integer.valueOf(0);
  public static final Integer DEFAULT_LOSEAMT = Integer.valueOf(0);
  public static final Integer DEFAULT_TRADEQTY = Integer.valueOf(0);
  public static final Integer DEFAULT_PURCHASEQTY = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
  public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
  public static final Integer DEFAULT_DEPOSITSILVER = Integer.valueOf(0);
  public static final Integer DEFAULT_PROFITSILVER = Integer.valueOf(0);
  public static final Integer DEFAULT_CHESTCOST = Integer.valueOf(0);
  public static final Integer DEFAULT_ADJUSTEDWINAMT = Integer.valueOf(0);
  public static final String DEFAULT_UTC8TIMECREATE = "";
  public static final String DEFAULT_UTC8TIMECLOSE = "";
  public static final String DEFAULT_UTC8TIMESETTLE = "";
  private static final long serialVersionUID = 0L;
  
  /**
   * Every numeric field here is UINT32 held in a signed Integer, so a wire value above 2147483647
   * reads back as negative. For example, 4294967295 arrives as -1.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer TopicId;
  
  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer EventId;
  
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer TradeId;
  
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer WinAmt;
  
  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer LoseAmt;
  
  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer TradeQty;
  
  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer PurchaseQty;
  
  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer UserId;
  
  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer ChannelId;
  
  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer SubChannelId;
  
  @ProtoField(tag=11, type=Message.Datatype.STRING)
  public final String UTC8TimeCreate;
  
  /**
   * No datatype is given, so the encoding follows from the declared Java type BetCurrency rather
   * than an explicit datatype.
   */
  @ProtoField(tag=12)
  public final BetCurrency Currency;
  
  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public final String UTC8TimeClose;
  
  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public final String UTC8TimeSettle;
  
  @ProtoField(tag=15, type=Message.Datatype.UINT32)
  public final Integer DepositSilver;
  
  /**
   * UINT32 here, unlike the UINT64 field of the same name in BetSystemTopic, so this one cannot
   * hold amounts above the 32-bit range.
   */
  @ProtoField(tag=16, type=Message.Datatype.UINT32)
  public final Integer ProfitSilver;
  
  @ProtoField(tag=17, type=Message.Datatype.UINT32)
  public final Integer ChestCost;
  
  @ProtoField(tag=18, type=Message.Datatype.UINT32)
  public final Integer AdjustedWinAmt;
  
  /**
   * Uses a fresh empty builder, so unlike build() this route never carries unknown fields into the
   * message. Arguments are taken in tag order 1 to 18.
   */
  public BetSystemTrade(Integer topicId, Integer eventId, Integer tradeId, Integer winAmt, Integer loseAmt, Integer tradeQty, Integer purchaseQty, Integer userId, Integer channelId, Integer subChannelId, String utc8TimeCreate, BetCurrency currency, String utc8TimeClose, String utc8TimeSettle, Integer depositSilver, Integer profitSilver, Integer chestCost, Integer adjustedWinAmt) {
      this(new BetSystemTrade$Builder(), topicId, eventId, tradeId, winAmt, loseAmt, tradeQty, purchaseQty, userId, channelId, subChannelId, utc8TimeCreate, currency, utc8TimeClose, utc8TimeSettle, depositSilver, profitSilver, chestCost, adjustedWinAmt);
  }

  BetSystemTrade(BetSystemTrade$Builder builder, Integer topicId, Integer eventId, Integer tradeId, Integer winAmt, Integer loseAmt, Integer tradeQty, Integer purchaseQty, Integer userId, Integer channelId, Integer subChannelId, String utc8TimeCreate, BetCurrency currency, String utc8TimeClose, String utc8TimeSettle, Integer depositSilver, Integer profitSilver, Integer chestCost, Integer adjustedWinAmt) {
      super(builder);
    TopicId = topicId;
    EventId = eventId;
    TradeId = tradeId;
    WinAmt = winAmt;
    LoseAmt = loseAmt;
    TradeQty = tradeQty;
    PurchaseQty = purchaseQty;
    UserId = userId;
    ChannelId = channelId;
    SubChannelId = subChannelId;
    UTC8TimeCreate = utc8TimeCreate;
    Currency = currency;
    UTC8TimeClose = utc8TimeClose;
    UTC8TimeSettle = utc8TimeSettle;
    DepositSilver = depositSilver;
    ProfitSilver = profitSilver;
    ChestCost = chestCost;
    AdjustedWinAmt = adjustedWinAmt;
  }
  
  /**
   * Reads the builder's fields in tag order and passes the builder itself on, so Message can take
   * over what the builder carries besides the declared fields.
   */
  BetSystemTrade(BetSystemTrade$Builder builder) {
      this(builder, builder.TopicId, builder.EventId, builder.TradeId, builder.WinAmt, builder.LoseAmt, builder.TradeQty, builder.PurchaseQty, builder.UserId, builder.ChannelId, builder.SubChannelId, builder.UTC8TimeCreate, builder.Currency, builder.UTC8TimeClose, builder.UTC8TimeSettle, builder.DepositSilver, builder.ProfitSilver, builder.ChestCost, builder.AdjustedWinAmt);
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BetSystemTrade)) {
      return false;
    }
    BetSystemTrade trade = (BetSystemTrade)other;
    // Stops at the first differing field in tag order, using Message's null-safe helper, so null
    // equals null and null never equals a set value. Unknown fields take no part.
    return (equals(TopicId, trade.TopicId)) && (equals(EventId, trade.EventId)) && (equals(TradeId, trade.TradeId)) && (equals(WinAmt, trade.WinAmt)) && (equals(LoseAmt, trade.LoseAmt)) && (equals(TradeQty, trade.TradeQty)) && (equals(PurchaseQty, trade.PurchaseQty)) && (equals(UserId, trade.UserId)) && (equals(ChannelId, trade.ChannelId)) && (equals(SubChannelId, trade.SubChannelId)) && (equals(UTC8TimeCreate, trade.UTC8TimeCreate)) && (equals(Currency, trade.Currency)) && (equals(UTC8TimeClose, trade.UTC8TimeClose)) && (equals(UTC8TimeSettle, trade.UTC8TimeSettle)) && (equals(DepositSilver, trade.DepositSilver)) && (equals(ProfitSilver, trade.ProfitSilver)) && (equals(ChestCost, trade.ChestCost)) && (equals(AdjustedWinAmt, trade.AdjustedWinAmt));
  }
  
  @Override
  public final int hashCode()
  {
    // Zero marks an uncomputed hash. The fields are folded in tag order as result*37 + fieldHash,
    // with null counting as 0. For TopicId 1 and EventId 2 with the rest null, the first two steps
    // give 1*37+2 = 39, and the sixteen further multiplications by 37 wrap around the int range.
    int result = hashCode;
    if (result == 0)
    {
      result = TopicId != null ? TopicId.hashCode() : 0;
      result = result * 37 + (EventId != null ? EventId.hashCode() : 0);
      result = result * 37 + (TradeId != null ? TradeId.hashCode() : 0);
      result = result * 37 + (WinAmt != null ? WinAmt.hashCode() : 0);
      result = result * 37 + (LoseAmt != null ? LoseAmt.hashCode() : 0);
      result = result * 37 + (TradeQty != null ? TradeQty.hashCode() : 0);
      result = result * 37 + (PurchaseQty != null ? PurchaseQty.hashCode() : 0);
      result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
      result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = result * 37 + (UTC8TimeCreate != null ? UTC8TimeCreate.hashCode() : 0);
      result = result * 37 + (Currency != null ? Currency.hashCode() : 0);
      result = result * 37 + (UTC8TimeClose != null ? UTC8TimeClose.hashCode() : 0);
      result = result * 37 + (UTC8TimeSettle != null ? UTC8TimeSettle.hashCode() : 0);
      result = result * 37 + (DepositSilver != null ? DepositSilver.hashCode() : 0);
      result = result * 37 + (ProfitSilver != null ? ProfitSilver.hashCode() : 0);
      result = result * 37 + (ChestCost != null ? ChestCost.hashCode() : 0);
      result = result * 37 + (AdjustedWinAmt != null ? AdjustedWinAmt.hashCode() : 0);
      // Storing the result lets later calls skip the computation. A computed hash of 0 is
      // indistinguishable from "not computed", so such a message recomputes each time.
      hashCode = result;
    }
    return result;
  }
}
