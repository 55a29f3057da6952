/*
 * Immutable Wire message describing one purchase. It holds the trade and purchase ids, a quantity,
 * user and channel ids, creation and settlement times as strings, a currency, a purchase mode, a
 * topic id and two silver amounts. It is made through BetSystemPurchase$Builder.build() or the
 * public thirteen-argument constructor. Both reach the package-private constructor, which assigns
 * the fields after super(builder). equals and hashCode cover every declared field, and the hash is
 * cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BetSystemPurchase extends Message
{
    private static final long serialVersionUID = 0L;
    
    /**
     * Defaults for unset fields. The constructors never apply them, so a field left unset is null
     * in the message. The two time defaults are empty strings and the mode default is
     * PURCHASE_EXACT.
     */
    public static final Integer DEFAULT_TRADEID = Integer.valueOf(0);
    public static final Integer DEFAULT_PURCHASEID = Integer.valueOf(0);
    public static final Integer DEFAULT_PURCHASEQTY = Integer.valueOf(0);
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
    public static final String DEFAULT_UTC8TIMECREATE = "";
    public static final BetSystemPurchase$PurchaseType DEFAULT_PURCHASEMODE = BetSystemPurchase$PurchaseType.PURCHASE_EXACT;
    public static final String DEFAULT_UTC8TIMESETTLE = "";
    public static final Integer DEFAULT_TOPICID = Integer.valueOf(0);
    public static final Integer DEFAULT_DEPOSITSILVER = Integer.valueOf(0);
    public static final Integer DEFAULT_PROFITSILVER = Integer.valueOf(0);
    
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer TradeId;
    
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer PurchaseId;
    
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer PurchaseQty;
    
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer UserId;
    
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer ChannelId;
    
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer SubChannelId;
    
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String UTC8TimeCreate;
    
    /**
     * No datatype is given, so Wire's default, MESSAGE, applies, and BetCurrency is encoded as an
     * embedded message.
     */
    @ProtoField(tag = 8)
    public final BetCurrency Currency;
    
    /**
     * Encoded by the enum's getValue() number.
     */
    @ProtoField(tag = 9, type = Message.Datatype.ENUM)
    public final BetSystemPurchase$PurchaseType PurchaseMode;
    
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String UTC8TimeSettle;
    
    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer TopicId;
    
    /**
     * DepositSilver and ProfitSilver are UINT32 on the wire but held in a signed Integer. A wire
     * value above 2147483647 therefore appears negative in Java.
     */
    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer DepositSilver;
    
    @ProtoField(tag = 13, type = Message.Datatype.UINT32)
    public final Integer ProfitSilver;
    
    /**
     * Takes every field from the builder and keeps the builder's unknown fields through
     * super(builder).
     */
    BetSystemPurchase(BetSystemPurchase$Builder builder) {
        this(builder, builder.TradeId, builder.PurchaseId, builder.PurchaseQty, builder.UserId, builder.ChannelId, builder.SubChannelId, builder.UTC8TimeCreate, builder.Currency, builder.PurchaseMode, builder.UTC8TimeSettle, builder.TopicId, builder.DepositSilver, builder.ProfitSilver);
    }
    
    /**
     * Creates a message from plain values with a new empty builder, so no unknown fields are
     * attached.
     */
    public BetSystemPurchase(Integer TradeId, Integer PurchaseId, Integer PurchaseQty, Integer UserId, Integer ChannelId, Integer SubChannelId, String UTC8TimeCreate, BetCurrency Currency, BetSystemPurchase$PurchaseType PurchaseMode, String UTC8TimeSettle, Integer TopicId, Integer DepositSilver, Integer ProfitSilver) {
        this(new BetSystemPurchase$Builder(), TradeId, PurchaseId, PurchaseQty, UserId, ChannelId, SubChannelId, UTC8TimeCreate, Currency, PurchaseMode, UTC8TimeSettle, TopicId, DepositSilver, ProfitSilver);
    }

    /**
     * Stores each argument as given, null included. No field is checked or defaulted, and
     * super(builder) must run before any assignment.
     */
    BetSystemPurchase(BetSystemPurchase$Builder builder, Integer TradeId, Integer PurchaseId, Integer PurchaseQty, Integer UserId, Integer ChannelId, Integer SubChannelId, String UTC8TimeCreate, BetCurrency Currency, BetSystemPurchase$PurchaseType PurchaseMode, String UTC8TimeSettle, Integer TopicId, Integer DepositSilver, Integer ProfitSilver) {
        super(builder);
        this.TradeId = TradeId;
        this.PurchaseId = PurchaseId;
        this.PurchaseQty = PurchaseQty;
        this.UserId = UserId;
        this.ChannelId = ChannelId;
        this.SubChannelId = SubChannelId;
        this.UTC8TimeCreate = UTC8TimeCreate;
        this.Currency = Currency;
        this.PurchaseMode = PurchaseMode;
        this.UTC8TimeSettle = UTC8TimeSettle;
        this.TopicId = TopicId;
        this.DepositSilver = DepositSilver;
        this.ProfitSilver = ProfitSilver;
    }
    
    @Override
    public final boolean equals(Object o)
    {
        // The same instance is equal at once, and instanceof turns away null and other types.
        // Fields are then compared pairwise in declaration order, stopping at the first mismatch.
        if (o == (this)) return true;
        if (!(o instanceof BetSystemPurchase)) return false;
        BetSystemPurchase other = (BetSystemPurchase) o;
        return equals(TradeId, other.TradeId) &&
                equals(PurchaseId, other.PurchaseId) &&
                equals(PurchaseQty, other.PurchaseQty) &&
                equals(UserId, other.UserId) &&
                equals(ChannelId, other.ChannelId) &&
                equals(SubChannelId, other.SubChannelId) &&
                equals(UTC8TimeCreate, other.UTC8TimeCreate) &&
                equals(Currency, other.Currency) &&
                equals(PurchaseMode, other.PurchaseMode) &&
                equals(UTC8TimeSettle, other.UTC8TimeSettle) &&
                equals(TopicId, other.TopicId) &&
                equals(DepositSilver, other.DepositSilver) &&
                equals(ProfitSilver, other.ProfitSilver);
    }
    
    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited hashCode field, where 0 means not computed. Null
        // fields add 0, so a purchase with every field null hashes to 0 and is recomputed on each
        // call. Example: with only ProfitSilver = 5 the hash is 5, and with only DepositSilver = 5
        // it is 5 * 37 = 185.
        int result = hashCode;
        if (result == 0)
        {
            result = TradeId != null ? TradeId.hashCode() : 0;
            result = result * 37 + (PurchaseId != null ? PurchaseId.hashCode() : 0);
            result = result * 37 + (PurchaseQty != null ? PurchaseQty.hashCode() : 0);
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
            result = result * 37 + (UTC8TimeCreate != null ? UTC8TimeCreate.hashCode() : 0);
            result = result * 37 + (Currency != null ? Currency.hashCode() : 0);
            result = result * 37 + (PurchaseMode != null ? PurchaseMode.hashCode() : 0);
            result = result * 37 + (UTC8TimeSettle != null ? UTC8TimeSettle.hashCode() : 0);
            result = result * 37 + (TopicId != null ? TopicId.hashCode() : 0);
            result = result * 37 + (DepositSilver != null ? DepositSilver.hashCode() : 0);
            result = result * 37 + (ProfitSilver != null ? ProfitSilver.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
