/*
 * Mutable builder for GetBuzz that holds a request ID, a club ID and a list of buzz IDs. Chained
 * setters fill the public fields, and build hands the builder to the GetBuzz constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class GetBuzz$Builder extends Message.Builder<GetBuzz>
{
    public List<Long> BuzzIds;
    public String RequestId;
    public Integer ClubId;

    public GetBuzz$Builder()
    {
    }

    public GetBuzz$Builder(GetBuzz message)
    {
        super(message);
        if (message == null)
        {
            return;
        }
        else
        {
            RequestId = message.RequestId;
            ClubId = message.ClubId;
            // Copies the list into a new ArrayList, so later edits made through this builder leave
            // the source message's list alone; a null list stays null.
            BuzzIds = message.BuzzIds == null ? null : new ArrayList<Long>(message.BuzzIds);
            return;
        }
    }

    public final GetBuzz$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetBuzz$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * Keeps the caller's list by reference, so any change the caller makes to it before build is
     * seen by build.
     */
    public final GetBuzz$Builder BuzzIds(List<Long> BuzzIds)
    {
        this.BuzzIds = BuzzIds;
        return this;
    }

    @Override
    public final GetBuzz build()
    {
        return new GetBuzz(this);
    }
}
