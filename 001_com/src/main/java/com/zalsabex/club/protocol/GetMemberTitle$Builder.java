/*
 * Mutable builder for GetMemberTitle holding a request id and a country code. Setters return the
 * builder for chaining, and build() passes it to the message's package-private constructor. The
 * copying constructor seeds both fields from an existing message, or leaves them null when given
 * null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetMemberTitle$Builder extends Message.Builder<GetMemberTitle>
{
    public String RequestId;
    public String CountryCode;
    
    public GetMemberTitle$Builder() {
    }
    
    public GetMemberTitle$Builder(final GetMemberTitle message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.CountryCode = message.CountryCode;
        }
    }
    
    public final GetMemberTitle$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final GetMemberTitle$Builder CountryCode(final String countryCode) {
        this.CountryCode = countryCode;
        return this;
    }
    
    @Override
    public final GetMemberTitle build() {
        // Neither field is validated; nulls pass straight into the message.
        return new GetMemberTitle(this);
    }
}
