/*
 * Mutable builder for BetSystemResult that holds the topic id, result id, validity flag, winning
 * event id and result time until build() hands the builder to the message constructor. Setters
 * return this for chaining. The copy constructor seeds every field from an existing result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BetSystemResult$Builder extends Message.Builder<BetSystemResult>
{
    public Integer TopicId;
    public Integer ResultId;
    public Boolean Valid;
    public Integer WinEventId;
    public String UTC8TimeResult;
    
    public BetSystemResult$Builder()
    {
    }
    
    /**
     * super(message) runs first, as Java requires, and a null message then leaves all five fields
     * null.
     */
    public BetSystemResult$Builder(BetSystemResult message)
    {
        super(message);
        if (message == null) return;
        this.TopicId = message.TopicId;
        this.ResultId = message.ResultId;
        this.Valid = message.Valid;
        this.WinEventId = message.WinEventId;
        this.UTC8TimeResult = message.UTC8TimeResult;
    }
    
    public final BetSystemResult$Builder TopicId(Integer TopicId)
    {
        this.TopicId = TopicId;
        return this;
    }
    
    public final BetSystemResult$Builder ResultId(Integer ResultId)
    {
        this.ResultId = ResultId;
        return this;
    }
    
    public final BetSystemResult$Builder Valid(Boolean Valid)
    {
        this.Valid = Valid;
        return this;
    }
    
    public final BetSystemResult$Builder WinEventId(Integer WinEventId)
    {
        this.WinEventId = WinEventId;
        return this;
    }
    
    public final BetSystemResult$Builder UTC8TimeResult(String UTC8TimeResult)
    {
        this.UTC8TimeResult = UTC8TimeResult;
        return this;
    }
    
    /**
     * Nothing is required, so build() on an empty builder gives a result whose fields are all
     * null.
     */
    @Override
    public final BetSystemResult build()
    {
        return new BetSystemResult(this);
    }
}
