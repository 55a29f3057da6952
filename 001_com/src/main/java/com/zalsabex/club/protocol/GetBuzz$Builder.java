/*
 * Builder for GetBuzz holding a request id, a club id and a list of buzz ids, which build() hands
 * to the GetBuzz constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzz$Builder extends Message.Builder<GetBuzz>
{
    public String RequestId;
    public Integer ClubId;
    public List<Long> BuzzIds;

    public GetBuzz$Builder()
    {
    }

    public GetBuzz$Builder(GetBuzz message)
    {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        // Copies into a new ArrayList so later edits to this builder's list cannot reach the
        // source message; a null list stays null.
        this.BuzzIds = (message.BuzzIds == null ? null : new java.util.ArrayList<>(message.BuzzIds));
    }

    public final GetBuzz$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final GetBuzz$Builder ClubId(Integer value)
    {
        this.ClubId = value;
        return this;
    }

    public final GetBuzz$Builder BuzzIds(List<Long> value)
    {
        // checkForNulls throws a NullPointerException when the list holds a null element.
        this.BuzzIds = checkForNulls(value);
        return this;
    }

    @Override
    public final GetBuzz build()
    {
        return new GetBuzz(this);
    }
}
