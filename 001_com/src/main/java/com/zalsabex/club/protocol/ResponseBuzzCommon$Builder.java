/*
 * Mutable, chainable holder for the six scalar fields of ResponseBuzzCommon: request id, error
 * code, club id, buzz id, comment id and comment type. Each setter stores its argument, null
 * included, and returns the builder, so calls can be chained in any order before build(), which
 * passes the builder to the message's package-private constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class ResponseBuzzCommon$Builder extends Message.Builder<ResponseBuzzCommon>
{
    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    /**
     * Boxed Long, so null can mean "not set" as distinct from 0.
     */
    public Long BuzzId;
    public Long CommentId;
    public Integer CommentType;

    public ResponseBuzzCommon$Builder() {}

    public ResponseBuzzCommon$Builder(ResponseBuzzCommon message)
    {
        super(message);
        // Null leaves all six fields null, the same as a new empty builder.
        if (message == null) {
            return;
        }
        // Only scalar references are copied; there are no lists here to duplicate.
        this.RequestId = message.RequestId;
        this.ErrorCode = message.ErrorCode;
        this.ClubId = message.ClubId;
        this.BuzzId = message.BuzzId;
        this.CommentId = message.CommentId;
        this.CommentType = message.CommentType;
    }

    public final ResponseBuzzCommon$Builder RequestId(String RequestId)
    {
        this.RequestId = RequestId;
        return this;
    }

    public final ResponseBuzzCommon$Builder ErrorCode(Integer ErrorCode)
    {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final ResponseBuzzCommon$Builder ClubId(Integer ClubId)
    {
        this.ClubId = ClubId;
        return this;
    }

    public final ResponseBuzzCommon$Builder BuzzId(Long BuzzId)
    {
        this.BuzzId = BuzzId;
        return this;
    }

    public final ResponseBuzzCommon$Builder CommentId(Long CommentId)
    {
        this.CommentId = CommentId;
        return this;
    }

    public final ResponseBuzzCommon$Builder CommentType(Integer CommentType)
    {
        this.CommentType = CommentType;
        return this;
    }

    @Override
    public final ResponseBuzzCommon build()
    {
        // Fields the caller never set reach the message as null, not as the DEFAULT_ values.
        return new ResponseBuzzCommon(this);
    }
}
