/*
 * Mutable builder for ResponseBuzz, declared as its own top-level class. Callers set RequestId,
 * ErrorCode and the Buzz list through chained setters or public fields. build then passes this
 * builder to ResponseBuzz's package-private constructor, which reads the fields at that moment.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzz$Builder extends Message.Builder<ResponseBuzz>
{
    public String RequestId;
    public Integer ErrorCode;
    public List<Buzz> Buzz;
    
    public ResponseBuzz$Builder() {
    }
    
    public ResponseBuzz$Builder(final ResponseBuzz pResponseBuzz) {
        super(pResponseBuzz);
        if (pResponseBuzz == null) {
            return;
        }
        this.RequestId = pResponseBuzz.RequestId;
        this.ErrorCode = pResponseBuzz.ErrorCode;
        // A new ArrayList keeps changes made through this builder off the source message's list.
        this.Buzz = (pResponseBuzz.Buzz == null ? null : new java.util.ArrayList<>(pResponseBuzz.Buzz));
    }
    
    public final ResponseBuzz$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final ResponseBuzz$Builder ErrorCode(final Integer pErrorCode) {
        this.ErrorCode = pErrorCode;
        return this;
    }
    
    public final ResponseBuzz$Builder Buzz(final List<Buzz> pBuzz) {
        this.Buzz = checkForNulls(pBuzz);
        return this;
    }
    
    @Override
    public final ResponseBuzz build() {
        return new ResponseBuzz(this);
    }
}
