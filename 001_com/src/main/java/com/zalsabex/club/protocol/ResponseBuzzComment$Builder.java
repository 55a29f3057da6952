/*
 * Mutable, chainable holder for a request id, an error code and a list of buzz comments. build()
 * passes the builder to the message's package-private constructor, which reads these public fields
 * directly; the second constructor starts the builder as a copy of an existing message so it can
 * be edited and rebuilt.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzComment$Builder extends Message.Builder<ResponseBuzzComment>
{
    public String RequestId;
    public Integer ErrorCode;
    public List<BuzzComment> BuzzComment;

    public ResponseBuzzComment$Builder() {}

    public ResponseBuzzComment$Builder(ResponseBuzzComment message)
    {
        super(message);
        // A null message leaves every field null, as with the no-argument constructor.
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        // Copies into a fresh ArrayList so edits made through this builder never touch the source
        // message's list; a null list stays null.
        this.BuzzComment = (message.BuzzComment == null ? null : new java.util.ArrayList<>(message.BuzzComment));
    }

    public final ResponseBuzzComment$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseBuzzComment$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseBuzzComment$Builder BuzzComment(List<BuzzComment> BuzzComment)
    {
        // checkForNulls guards against null elements before the list is kept for build().
        this.BuzzComment = checkForNulls(BuzzComment);
        return this;
    }

    @Override
    public final ResponseBuzzComment build()
    {
        return new ResponseBuzzComment(this);
    }
}
