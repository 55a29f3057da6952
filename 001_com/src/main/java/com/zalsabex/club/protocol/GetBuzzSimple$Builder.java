/*
 * Mutable builder for GetBuzzSimple. It collects a request id, club id, last buzz id, request
 * count and a sticky-buzz flag through chained setters. build() passes the builder itself to the
 * message's package-private constructor, which reads these public fields. Starting from an
 * existing message preloads its five values so one of them can be changed.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetBuzzSimple$Builder extends Message.Builder<GetBuzzSimple>
{
    public String  RequestId;
    public Integer ClubId;
    public Long    LastBuzzid;
    public Integer RequestNum;
    public Boolean NeedStickyBuzz;
    
    
    public GetBuzzSimple$Builder() {
    }
    
    /**
     * A null message yields a blank builder, the same as the no-argument constructor.
     */
    public GetBuzzSimple$Builder(final GetBuzzSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.LastBuzzid = message.LastBuzzid;
            this.RequestNum = message.RequestNum;
            this.NeedStickyBuzz = message.NeedStickyBuzz;
        }
    }
    
    public final GetBuzzSimple$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final GetBuzzSimple$Builder ClubId(final Integer clubId) {
        this.ClubId = clubId;
        return this;
    }
    
    public final GetBuzzSimple$Builder LastBuzzid(final Long lastBuzzid) {
        this.LastBuzzid = lastBuzzid;
        return this;
    }
    
    public final GetBuzzSimple$Builder RequestNum(final Integer requestNum) {
        this.RequestNum = requestNum;
        return this;
    }
    
    public final GetBuzzSimple$Builder NeedStickyBuzz(final Boolean needStickyBuzz) {
        this.NeedStickyBuzz = needStickyBuzz;
        return this;
    }
    
    @Override
    public final GetBuzzSimple build() {
        // No field is checked or defaulted here; unset fields stay null in the built message.
        return new GetBuzzSimple(this);
    }
}
