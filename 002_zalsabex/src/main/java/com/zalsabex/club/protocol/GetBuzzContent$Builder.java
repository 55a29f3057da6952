/*
 * Mutable builder for GetBuzzContent that holds a request ID, a club ID and a list of buzz IDs. It
 * starts empty or from a message, takes chained setter calls and produces the message in build.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzContent$Builder extends Message.Builder<GetBuzzContent>
{
    public List<Long> BuzzIds;
    public String RequestId;
    public Integer ClubId;

    public GetBuzzContent$Builder()
    {
    }

    public GetBuzzContent$Builder(GetBuzzContent message)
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
            // Copies the list into a fresh ArrayList with inferred element type, so later changes
            // made here leave the source message untouched; null stays null.
            BuzzIds = (message.BuzzIds == null ? null : new java.util.ArrayList<>(message.BuzzIds));
            return;
        }
    }

    public final GetBuzzContent$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetBuzzContent$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * The list is kept by reference, so the caller's later changes show up at build time.
     */
    public final GetBuzzContent$Builder BuzzIds(List<Long> BuzzIds)
    {
        this.BuzzIds = BuzzIds;
        return this;
    }

    @Override
    public final GetBuzzContent build()
    {
        return new GetBuzzContent(this);
    }
}
