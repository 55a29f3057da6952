/*
 * Gathers the request id, club id and freeze status for a FreezeClub message through chained
 * setters; the copy constructor seeds those fields from an existing message and leaves them null
 * when given null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class FreezeClub$Builder extends Message.Builder<FreezeClub>
{
    public String RequestId;
    public Integer ClubId;
    public Integer FreezeStatus;

    public FreezeClub$Builder()
    {
    }

    public FreezeClub$Builder(FreezeClub message)
    {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.FreezeStatus = message.FreezeStatus;
    }

    public final FreezeClub$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final FreezeClub$Builder ClubId(Integer value)
    {
        this.ClubId = value;
        return this;
    }

    public final FreezeClub$Builder FreezeStatus(Integer value)
    {
        this.FreezeStatus = value;
        return this;
    }

    @Override
    public final FreezeClub build()
    {
        // No checkRequiredFields call here: every FreezeClub field is optional, so any combination
        // of nulls builds.
        return new FreezeClub(this);
    }
}
