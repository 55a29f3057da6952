/*
 * Mutable, chainable holder for a request id, an error code, an under-review flag and a list of
 * club records. build() passes the builder to ResponseClubInfo's constructor, which reads these
 * public fields. The copy constructor seeds the builder from an existing message, copying the list
 * so later edits stay local.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfo$Builder extends Message.Builder<ResponseClubInfo>
{
    public String RequestId;
    public Integer ErrorCode;
    public Boolean UnderReview;
    public List<ClubInfo> Clubs;

    public ResponseClubInfo$Builder() {}

    public ResponseClubInfo$Builder(ResponseClubInfo message)
    {
        super(message);
        // A null message leaves all four fields null.
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.UnderReview = message.UnderReview;
        // A new ArrayList keeps edits through this builder away from the message's list; null
        // stays null.
        this.Clubs = (message.Clubs == null ? null : new java.util.ArrayList<>(message.Clubs));
    }

    public final ResponseClubInfo$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseClubInfo$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseClubInfo$Builder UnderReview(Boolean UnderReview)
    {
        this.UnderReview = UnderReview;
        return this;
    }

    public final ResponseClubInfo$Builder Clubs(List<ClubInfo> Clubs)
    {
        // checkForNulls screens the list for null elements before it is kept for build().
        this.Clubs = checkForNulls(Clubs);
        return this;
    }

    @Override
    public final ResponseClubInfo build()
    {
        return new ResponseClubInfo(this);
    }
}
