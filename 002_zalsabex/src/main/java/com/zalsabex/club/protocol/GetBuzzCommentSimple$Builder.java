/*
 * Mutable builder for GetBuzzCommentSimple that holds a request ID, a club ID and a list of buzz
 * IDs. Setters return the builder for chaining, and build passes it to the message constructor,
 * which reads these public fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzCommentSimple$Builder extends Message.Builder<GetBuzzCommentSimple>
{
    public String RequestId;
    public Integer ClubId;
    public List<Long> BuzzIds;

    public GetBuzzCommentSimple$Builder()
    {
    }

    public GetBuzzCommentSimple$Builder(GetBuzzCommentSimple message)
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
            // Copies the list with the static copyOf helper inherited by GetBuzzCommentSimple,
            // where the other builders create a new ArrayList inline.
            BuzzIds = GetBuzzCommentSimple.copyOf(message.BuzzIds);
            return;
        }
    }

    public final GetBuzzCommentSimple$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetBuzzCommentSimple$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * Assigns the caller's list directly, with no copy made at this point.
     */
    public final GetBuzzCommentSimple$Builder BuzzIds(List<Long> BuzzIds)
    {
        this.BuzzIds = BuzzIds;
        return this;
    }

    @Override
    public final GetBuzzCommentSimple build()
    {
        return new GetBuzzCommentSimple(this);
    }
}
