/*
 * Collects the eighteen values of a BetSystemTrade in a mutable, chainable form. It can be seeded
 * from an existing trade and changed field by field through setters that each return the same
 * builder. build() turns it into an immutable message by passing the builder itself to the
 * BetSystemTrade constructor, so its current fields, and any unknown fields carried by
 * Message.Builder, end up in the message. Nothing is validated: build() does not check required
 * fields, and any field never set reaches the message as null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BetSystemTrade$Builder
  extends Message.Builder<BetSystemTrade>
{
  public Integer AdjustedWinAmt;
  public Integer ChannelId;
  /**
   * The only field whose type is another protocol type rather than a number or string. The message
   * declares it with a tag but no datatype.
   */
  public BetCurrency Currency;
  public Integer ChestCost;
  public Integer DepositSilver;
  public Integer EventId;
  public Integer LoseAmt;
  public Integer ProfitSilver;
  public Integer PurchaseQty;
  public Integer SubChannelId;
  public Integer TopicId;
  public Integer TradeId;
  public Integer TradeQty;
  public String UTC8TimeClose;
  public String UTC8TimeCreate;
  public String UTC8TimeSettle;
  public Integer UserId;
  public Integer WinAmt;
  
  public BetSystemTrade$Builder() {}
  
  /**
   * Copies all eighteen fields so that one value can be changed and the trade rebuilt. A null
   * trade leaves every field null, giving the same state as the no-argument constructor.
   */
  public BetSystemTrade$Builder(BetSystemTrade trade)
  {
    super(trade);
    if (trade == null) {
      return;
    }
    TopicId = trade.TopicId;
    EventId = trade.EventId;
    TradeId = trade.TradeId;
    WinAmt = trade.WinAmt;
    LoseAmt = trade.LoseAmt;
    TradeQty = trade.TradeQty;
    PurchaseQty = trade.PurchaseQty;
    UserId = trade.UserId;
    ChannelId = trade.ChannelId;
    SubChannelId = trade.SubChannelId;
    UTC8TimeCreate = trade.UTC8TimeCreate;
    Currency = trade.Currency;
    UTC8TimeClose = trade.UTC8TimeClose;
    UTC8TimeSettle = trade.UTC8TimeSettle;
    DepositSilver = trade.DepositSilver;
    ProfitSilver = trade.ProfitSilver;
    ChestCost = trade.ChestCost;
    AdjustedWinAmt = trade.AdjustedWinAmt;
  }
  
  public final BetSystemTrade$Builder AdjustedWinAmt(Integer adjustedWinAmt)
  {
    AdjustedWinAmt = adjustedWinAmt;
    return this;
  }
  
  /**
   * The builder can be reused after this call. Later setter calls change the builder but not a
   * message already built, because the message copied each field reference at construction.
   */
  @Override
  public final BetSystemTrade build()
  {
    return new BetSystemTrade(this);
  }
  
  public final BetSystemTrade$Builder ChannelId(Integer channelId)
  {
    ChannelId = channelId;
    return this;
  }
  
  public final BetSystemTrade$Builder ChestCost(Integer chestCost)
  {
    ChestCost = chestCost;
    return this;
  }
  
  public final BetSystemTrade$Builder Currency(BetCurrency currency)
  {
    Currency = currency;
    return this;
  }
  
  public final BetSystemTrade$Builder DepositSilver(Integer depositSilver)
  {
    DepositSilver = depositSilver;
    return this;
  }
  
  public final BetSystemTrade$Builder EventId(Integer eventId)
  {
    EventId = eventId;
    return this;
  }
  
  public final BetSystemTrade$Builder LoseAmt(Integer loseAmt)
  {
    LoseAmt = loseAmt;
    return this;
  }
  
  /**
   * Takes an Integer here, although BetSystemTopic$Builder.ProfitSilver takes a Long.
   */
  public final BetSystemTrade$Builder ProfitSilver(Integer profitSilver)
  {
    ProfitSilver = profitSilver;
    return this;
  }
  
  public final BetSystemTrade$Builder PurchaseQty(Integer purchaseQty)
  {
    PurchaseQty = purchaseQty;
    return this;
  }
  
  public final BetSystemTrade$Builder SubChannelId(Integer subChannelId)
  {
    SubChannelId = subChannelId;
    return this;
  }
  
  public final BetSystemTrade$Builder TopicId(Integer topicId)
  {
    TopicId = topicId;
    return this;
  }
  
  public final BetSystemTrade$Builder TradeId(Integer tradeId)
  {
    TradeId = tradeId;
    return this;
  }
  
  public final BetSystemTrade$Builder TradeQty(Integer tradeQty)
  {
    TradeQty = tradeQty;
    return this;
  }
  
  public final BetSystemTrade$Builder UTC8TimeClose(String utc8TimeClose)
  {
    UTC8TimeClose = utc8TimeClose;
    return this;
  }
  
  public final BetSystemTrade$Builder UTC8TimeCreate(String utc8TimeCreate)
  {
    UTC8TimeCreate = utc8TimeCreate;
    return this;
  }
  
  public final BetSystemTrade$Builder UTC8TimeSettle(String utc8TimeSettle)
  {
    UTC8TimeSettle = utc8TimeSettle;
    return this;
  }
  
  public final BetSystemTrade$Builder UserId(Integer userId)
  {
    UserId = userId;
    return this;
  }
  
  public final BetSystemTrade$Builder WinAmt(Integer winAmt)
  {
    WinAmt = winAmt;
    return this;
  }
}
