/*
 * Mutable builder for GetMemberTitle that holds two strings, a request ID and a country code.
 * Chained setters fill them in any order, and build passes the builder to the message constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class GetMemberTitle$Builder extends Message.Builder<GetMemberTitle>
{
    public String RequestId;
    public String CountryCode;

    public GetMemberTitle$Builder()
    {
    }

    public GetMemberTitle$Builder(GetMemberTitle message)
    {
        super(message);
        // A null source message leaves both strings null.
        if (message == null)
        {
            return;
        }
        else
        {
            RequestId = message.RequestId;
            CountryCode = message.CountryCode;
            return;
        }
    }

    public final GetMemberTitle$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetMemberTitle$Builder CountryCode(String CountryCode)
    {
        this.CountryCode = CountryCode;
        return this;
    }

    @Override
    public final GetMemberTitle build()
    {
        return new GetMemberTitle(this);
    }
}
