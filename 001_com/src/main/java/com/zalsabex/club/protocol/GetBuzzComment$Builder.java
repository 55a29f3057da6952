/*
 * Builder for GetBuzzComment holding a request id, a club id and a list of comment ids, set by
 * chained setters or seeded from an existing message; build() passes it to the GetBuzzComment
 * constructor without any required-field check.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetBuzzComment$Builder extends Message.Builder<GetBuzzComment>
{
    public String RequestId;
    public Integer ClubId;
    public List<Long> CommentIds;

    public GetBuzzComment$Builder()
    {
    }

    public GetBuzzComment$Builder(GetBuzzComment message)
    {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        // A fresh ArrayList keeps edits made through this builder away from the source message's
        // list; a null list stays null.
        this.CommentIds = (message.CommentIds == null ? null : new java.util.ArrayList<>(message.CommentIds));
    }

    public final GetBuzzComment$Builder RequestId(String value)
    {
        this.RequestId = value;
        return this;
    }

    public final GetBuzzComment$Builder ClubId(Integer value)
    {
        this.ClubId = value;
        return this;
    }

    public final GetBuzzComment$Builder CommentIds(List<Long> value)
    {
        // checkForNulls throws a NullPointerException when the list holds a null element.
        this.CommentIds = checkForNulls(value);
        return this;
    }

    @Override
    public final GetBuzzComment build()
    {
        return new GetBuzzComment(this);
    }
}
