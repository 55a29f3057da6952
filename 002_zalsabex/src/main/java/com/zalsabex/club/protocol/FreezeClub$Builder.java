/*
 * Mutable builder that gathers a request ID, a club ID and a freeze status, then turns them into a
 * FreezeClub. It can start empty or from an existing message. Each setter returns the builder so
 * calls can be chained. build passes the builder itself to the FreezeClub constructor, which reads
 * the three public fields.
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
        // A null source skips the copy and leaves all three fields null, just as the no-argument
        // constructor does.
        if (message == null)
        {
            return;
        }
        else
        {
            RequestId = message.RequestId;
            ClubId = message.ClubId;
            FreezeStatus = message.FreezeStatus;
            return;
        }
    }

    public final FreezeClub$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final FreezeClub$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final FreezeClub$Builder FreezeStatus(Integer FreezeStatus)
    {
        this.FreezeStatus = FreezeStatus;
        return this;
    }

    @Override
    public final FreezeClub build()
    {
        return new FreezeClub(this);
    }
}
