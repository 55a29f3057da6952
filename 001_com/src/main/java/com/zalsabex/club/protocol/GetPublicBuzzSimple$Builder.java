/*
 * Mutable builder for GetPublicBuzzSimple with four settable fields: request id, club id, last
 * buzz id and request count. Each setter stores its value and returns the builder. build() hands
 * the builder to the message's package-private constructor, which reads the public fields. The
 * copying constructor preloads all four from an existing message, or leaves them null for a null
 * message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetPublicBuzzSimple$Builder extends Message.Builder<GetPublicBuzzSimple>
{
    public String  RequestId;
    public Integer ClubId;
    public Long    LastBuzzid;
    public Integer RequestNum;
    
    public GetPublicBuzzSimple$Builder() {
    }
    
    public GetPublicBuzzSimple$Builder(final GetPublicBuzzSimple message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.ClubId = message.ClubId;
            this.LastBuzzid = message.LastBuzzid;
            this.RequestNum = message.RequestNum;
        }
    }
    
    public final GetPublicBuzzSimple$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final GetPublicBuzzSimple$Builder ClubId(final Integer clubId) {
        this.ClubId = clubId;
        return this;
    }
    
    public final GetPublicBuzzSimple$Builder LastBuzzid(final Long lastBuzzid) {
        this.LastBuzzid = lastBuzzid;
        return this;
    }
    
    public final GetPublicBuzzSimple$Builder RequestNum(final Integer requestNum) {
        this.RequestNum = requestNum;
        return this;
    }
    
    @Override
    public final GetPublicBuzzSimple build() {
        // No defaults are applied and no field is required; null fields remain null in the
        // message.
        return new GetPublicBuzzSimple(this);
    }
}
