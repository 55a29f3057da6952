/*
 * Mutable builder for BetSystemPurchase that holds the thirteen fields of one purchase until
 * build() passes the builder to the message constructor, which copies each value out. Setters
 * assign one field and return this so calls can be chained, and the public fields can also be
 * written directly. The copy constructor loads every field from an existing message, so a changed
 * copy can be built without touching the original.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BetSystemPurchase$Builder extends Message.Builder<BetSystemPurchase>
{
    public Integer TradeId;
    public Integer PurchaseId;
    public Integer PurchaseQty;
    public Integer UserId;
    public Integer ChannelId;
    public Integer SubChannelId;
    /**
     * The creation time is kept as text. Neither this builder nor the message parses it or checks
     * its format.
     */
    public String UTC8TimeCreate;
    public BetCurrency Currency;
    public BetSystemPurchase$PurchaseType PurchaseMode;
    public String UTC8TimeSettle;
    public Integer TopicId;
    public Integer DepositSilver;
    public Integer ProfitSilver;
    
    public BetSystemPurchase$Builder()
    {
    }
    
    /**
     * super(message) runs before the null check, so a null message still reaches the Wire base
     * constructor; after that, a null message leaves all fields null. Currency is a BetCurrency
     * reference shared with the source message, while the other fields are Integer, String or enum
     * values.
     */
    public BetSystemPurchase$Builder(BetSystemPurchase message)
    {
        super(message);
        if (message == null) return;
        this.TradeId = message.TradeId;
        this.PurchaseId = message.PurchaseId;
        this.PurchaseQty = message.PurchaseQty;
        this.UserId = message.UserId;
        this.ChannelId = message.ChannelId;
        this.SubChannelId = message.SubChannelId;
        this.UTC8TimeCreate = message.UTC8TimeCreate;
        this.Currency = message.Currency;
        this.PurchaseMode = message.PurchaseMode;
        this.UTC8TimeSettle = message.UTC8TimeSettle;
        this.TopicId = message.TopicId;
        this.DepositSilver = message.DepositSilver;
        this.ProfitSilver = message.ProfitSilver;
    }
    
    public final BetSystemPurchase$Builder TradeId(Integer TradeId)
    {
        this.TradeId = TradeId;
        return this;
    }
    
    public final BetSystemPurchase$Builder PurchaseId(Integer PurchaseId)
    {
        this.PurchaseId = PurchaseId;
        return this;
    }
    
    public final BetSystemPurchase$Builder PurchaseQty(Integer PurchaseQty)
    {
        this.PurchaseQty = PurchaseQty;
        return this;
    }
    
    public final BetSystemPurchase$Builder UserId(Integer UserId)
    {
        this.UserId = UserId;
        return this;
    }
    
    public final BetSystemPurchase$Builder ChannelId(Integer ChannelId)
    {
        this.ChannelId = ChannelId;
        return this;
    }
    
    public final BetSystemPurchase$Builder SubChannelId(Integer SubChannelId)
    {
        this.SubChannelId = SubChannelId;
        return this;
    }
    
    public final BetSystemPurchase$Builder UTC8TimeCreate(String UTC8TimeCreate)
    {
        this.UTC8TimeCreate = UTC8TimeCreate;
        return this;
    }
    
    public final BetSystemPurchase$Builder Currency(BetCurrency Currency)
    {
        this.Currency = Currency;
        return this;
    }
    
    /**
     * If this is left null, the field stays null in the built message. build() does not apply
     * BetSystemPurchase.DEFAULT_PURCHASEMODE.
     */
    public final BetSystemPurchase$Builder PurchaseMode(BetSystemPurchase$PurchaseType PurchaseMode)
    {
        this.PurchaseMode = PurchaseMode;
        return this;
    }
    
    public final BetSystemPurchase$Builder UTC8TimeSettle(String UTC8TimeSettle)
    {
        this.UTC8TimeSettle = UTC8TimeSettle;
        return this;
    }
    
    public final BetSystemPurchase$Builder TopicId(Integer TopicId)
    {
        this.TopicId = TopicId;
        return this;
    }
    
    public final BetSystemPurchase$Builder DepositSilver(Integer DepositSilver)
    {
        this.DepositSilver = DepositSilver;
        return this;
    }
    
    public final BetSystemPurchase$Builder ProfitSilver(Integer ProfitSilver)
    {
        this.ProfitSilver = ProfitSilver;
        return this;
    }
    
    /**
     * No field is required or validated, so an empty builder yields a message with every field
     * null.
     */
    @Override
    public final BetSystemPurchase build()
    {
        return new BetSystemPurchase(this);
    }
}
