/*
 * Mutable, chainable holder for a request id, an error code, a club id and a list of simple buzz
 * comments. build() passes the builder to ResponseBuzzCommentSimple's constructor, which reads
 * these public fields. The copy constructor seeds every field from an existing message so it can
 * be changed and rebuilt.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzCommentSimple$Builder extends Message.Builder<ResponseBuzzCommentSimple>
{
    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    public List<BuzzCommentSimple> BuzzCommentSimple;

    public ResponseBuzzCommentSimple$Builder() {}

    public ResponseBuzzCommentSimple$Builder(ResponseBuzzCommentSimple message)
    {
        super(message);
        // With a null message all four fields stay null.
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.ClubId = message.ClubId;
        // A fresh ArrayList keeps later edits through this builder away from the source message's
        // list; null stays null.
        this.BuzzCommentSimple = (message.BuzzCommentSimple == null ? null : new java.util.ArrayList<>(message.BuzzCommentSimple));
    }

    public final ResponseBuzzCommentSimple$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseBuzzCommentSimple$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseBuzzCommentSimple$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final ResponseBuzzCommentSimple$Builder BuzzCommentSimple(List<BuzzCommentSimple> BuzzCommentSimple)
    {
        // checkForNulls screens the list for null elements before it is kept for build().
        this.BuzzCommentSimple = checkForNulls(BuzzCommentSimple);
        return this;
    }

    @Override
    public final ResponseBuzzCommentSimple build()
    {
        return new ResponseBuzzCommentSimple(this);
    }
}
