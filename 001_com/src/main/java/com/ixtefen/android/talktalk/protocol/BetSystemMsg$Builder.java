/*
 * Mutable builder for BetSystemMsg. Fields are set directly or through chainable setters that
 * return this. build() hands the builder to BetSystemMsg's constructor, which copies the values
 * out. The copy constructor seeds a builder from an existing message, so that message can be
 * edited into a new one.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class BetSystemMsg$Builder extends Message.Builder<BetSystemMsg>
{
    public Integer RequestId;
    public Integer ErrorCode;
    public List<BetSystemTopic> Topics;
    public List<BetSystemEvent> Events;
    public List<BetSystemResult> Results;
    public List<BetSystemTrade> Trades;
    public List<BetSystemPurchase> Purchases;
    
    public BetSystemMsg$Builder()
    {
    }
    
    /**
     * Each list is copied into a new ArrayList, so edits through this builder do not reach the
     * source message's lists. A null message leaves every field null, but only after
     * super(message) has run.
     */
    public BetSystemMsg$Builder(BetSystemMsg message)
    {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.Topics = (message.Topics == null ? null : new java.util.ArrayList<>(message.Topics));
        this.Events = (message.Events == null ? null : new java.util.ArrayList<>(message.Events));
        this.Results = (message.Results == null ? null : new java.util.ArrayList<>(message.Results));
        this.Trades = (message.Trades == null ? null : new java.util.ArrayList<>(message.Trades));
        this.Purchases = (message.Purchases == null ? null : new java.util.ArrayList<>(message.Purchases));
    }
    
    public final BetSystemMsg$Builder RequestId(Integer RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }
    
    public final BetSystemMsg$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }
    
    /**
     * Each list setter passes its argument through Wire's checkForNulls and stores what that
     * returns. The immutable copy is made later, in BetSystemMsg's constructor.
     */
    public final BetSystemMsg$Builder Topics(List<BetSystemTopic> Topics)
    {
        this.Topics = checkForNulls(Topics);
        return this;
    }
    
    public final BetSystemMsg$Builder Events(List<BetSystemEvent> Events)
    {
        this.Events = checkForNulls(Events);
        return this;
    }
    
    public final BetSystemMsg$Builder Results(List<BetSystemResult> Results)
    {
        this.Results = checkForNulls(Results);
        return this;
    }
    
    public final BetSystemMsg$Builder Trades(List<BetSystemTrade> Trades)
    {
        this.Trades = checkForNulls(Trades);
        return this;
    }
    
    public final BetSystemMsg$Builder Purchases(List<BetSystemPurchase> Purchases)
    {
        this.Purchases = checkForNulls(Purchases);
        return this;
    }
    
    /**
     * Each call constructs a new BetSystemMsg from the fields as they stand at that moment, so the
     * builder can be called again after more setters.
     */
    @Override
    public final BetSystemMsg build()
    {
        return new BetSystemMsg(this);
    }
}
