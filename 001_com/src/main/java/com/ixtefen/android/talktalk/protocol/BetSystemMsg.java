/*
 * Immutable Wire protocol message for the bet system. It carries a request id, a numeric error
 * code and five repeated lists of topics, events, results, trades and purchases under tags 1 to 7.
 * Instances come from BetSystemMsg$Builder.build() or from the public all-fields constructor. Both
 * funnel into one package-private constructor that stores the scalars and immutable copies of the
 * lists. equals compares every declared field, and hashCode caches its result in the inherited
 * hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BetSystemMsg extends Message
{
    private static final long serialVersionUID = 0L;
    
    /**
     * Defaults for the scalar fields. The constructors store null as null rather than substituting
     * these values.
     */
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    /**
     * Shared empty lists rather than per-message allocations. Collections.emptyList() is
     * immutable, so nothing can be added to them.
     */
    public static final List<BetSystemTopic> DEFAULT_TOPICS = Collections.emptyList();
    public static final List<BetSystemEvent> DEFAULT_EVENTS = Collections.emptyList();
    public static final List<BetSystemResult> DEFAULT_RESULTS = Collections.emptyList();
    public static final List<BetSystemTrade> DEFAULT_TRADES = Collections.emptyList();
    public static final List<BetSystemPurchase> DEFAULT_PURCHASES = Collections.emptyList();
    
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer RequestId;
    
    /**
     * Carried as a plain UINT32 Integer, not as the BetSystemMsg$BetErrorCode enum type.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer ErrorCode;
    
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<BetSystemTopic> Topics;
    
    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<BetSystemEvent> Events;
    
    @ProtoField(tag = 5, label = Message.Label.REPEATED)
    public final List<BetSystemResult> Results;
    
    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<BetSystemTrade> Trades;
    
    @ProtoField(tag = 7, label = Message.Label.REPEATED)
    public final List<BetSystemPurchase> Purchases;
    
    /**
     * Copies the builder's fields and then keeps the builder through super(builder). Any fields the
     * builder stored beyond the declared ones travel with the message.
     */
    BetSystemMsg(BetSystemMsg$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.Topics, builder.Events, builder.Results, builder.Trades, builder.Purchases);
    }
    
    /**
     * Builds a message straight from values. The fresh builder passed along holds no unknown
     * fields, so the message carries none.
     */
    public BetSystemMsg(Integer RequestId, Integer ErrorCode, List<BetSystemTopic> Topics, List<BetSystemEvent> Events, List<BetSystemResult> Results, List<BetSystemTrade> Trades, List<BetSystemPurchase> Purchases) {
        this(new BetSystemMsg$Builder(), RequestId, ErrorCode, Topics, Events, Results, Trades, Purchases);
    }

    /**
     * Shared target of the other two constructors. super(builder) must come first, as Java
     * requires. The lists go through immutableCopyOf, so the stored lists are not modifiable
     * through the message.
     */
    BetSystemMsg(BetSystemMsg$Builder builder, Integer RequestId, Integer ErrorCode, List<BetSystemTopic> Topics, List<BetSystemEvent> Events, List<BetSystemResult> Results, List<BetSystemTrade> Trades, List<BetSystemPurchase> Purchases) {
        super(builder);
        this.RequestId = RequestId;
        this.ErrorCode = ErrorCode;
        this.Topics = immutableCopyOf(Topics);
        this.Events = immutableCopyOf(Events);
        this.Results = immutableCopyOf(Results);
        this.Trades = immutableCopyOf(Trades);
        this.Purchases = immutableCopyOf(Purchases);
    }
    
    @Override
    public final boolean equals(Object o)
    {
        // The identity check returns early, and the instanceof test also rejects null. Only the
        // seven declared fields take part in the comparison, and the && chain stops at the first
        // mismatch.
        if (o == (this)) return true;
        if (!(o instanceof BetSystemMsg)) return false;
        BetSystemMsg other = (BetSystemMsg) o;
        return equals(RequestId, other.RequestId) &&
                equals(ErrorCode, other.ErrorCode) &&
                equals(Topics, other.Topics) &&
                equals(Events, other.Events) &&
                equals(Results, other.Results) &&
                equals(Trades, other.Trades) &&
                equals(Purchases, other.Purchases);
    }
    
    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. Null
        // scalars add 0 and null lists add 1. If every field were null, the running value would go
        // 0, 0, 1, 38, 1407, 52060, 1926221. A hash that comes out as exactly 0 is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0)
        {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            result = result * 37 + (Topics != null ? Topics.hashCode() : 1);
            result = result * 37 + (Events != null ? Events.hashCode() : 1);
            result = result * 37 + (Results != null ? Results.hashCode() : 1);
            result = result * 37 + (Trades != null ? Trades.hashCode() : 1);
            result = result * 37 + (Purchases != null ? Purchases.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
