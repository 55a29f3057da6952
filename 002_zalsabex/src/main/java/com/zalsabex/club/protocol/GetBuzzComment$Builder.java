/*
 * Mutable builder for GetBuzzComment that holds a request ID, a club ID and a list of comment IDs.
 * It can be seeded from an existing message, changed through chained setters and then turned into
 * a message by build.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class GetBuzzComment$Builder extends Message.Builder<GetBuzzComment>
{
    public List<Long> CommentIds;
    public String RequestId;
    public Integer ClubId;

    public GetBuzzComment$Builder()
    {
    }

    public GetBuzzComment$Builder(GetBuzzComment message)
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
            // Gives the builder its own ArrayList so that list edits made here do not reach the
            // source message; a null list is carried over as null.
            CommentIds = message.CommentIds == null ? null : new ArrayList<Long>(message.CommentIds);
            return;
        }
    }

    public final GetBuzzComment$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final GetBuzzComment$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    /**
     * Stores the given list without copying it, so the caller must not change it before build runs
     * if they want the values set here.
     */
    public final GetBuzzComment$Builder CommentIds(List<Long> CommentIds)
    {
        this.CommentIds = CommentIds;
        return this;
    }

    @Override
    public final GetBuzzComment build()
    {
        return new GetBuzzComment(this);
    }
}
