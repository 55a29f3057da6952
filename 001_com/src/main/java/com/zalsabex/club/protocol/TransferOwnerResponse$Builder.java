/*
 * Mutable builder for TransferOwnerResponse. Chained setters fill RequestId, ErrorCode, ClubId and
 * UserId, each returning the builder, and build() passes the builder to TransferOwnerResponse's
 * package-private constructor, which copies all four fields as they stand. build() runs no
 * required-field check, so unset fields arrive as null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class TransferOwnerResponse$Builder extends Message.Builder<TransferOwnerResponse>
{

    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    public Integer UserId;

    public final TransferOwnerResponse build()
    {
        return new TransferOwnerResponse(this);
    }

    public final TransferOwnerResponse$Builder ClubId(Integer integer)
    {
        ClubId = integer;
        return this;
    }

    public final TransferOwnerResponse$Builder ErrorCode(Integer integer)
    {
        ErrorCode = integer;
        return this;
    }

    public final TransferOwnerResponse$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final TransferOwnerResponse$Builder UserId(Integer integer)
    {
        UserId = integer;
        return this;
    }

    public TransferOwnerResponse$Builder()
    {
    }

    public TransferOwnerResponse$Builder(TransferOwnerResponse transferOwnerResponse)
    {
        super(transferOwnerResponse);
        // A null source leaves all four fields null, the same as the no-argument constructor.
        if (transferOwnerResponse != null)
        {
            RequestId = transferOwnerResponse.RequestId;
            ErrorCode = transferOwnerResponse.ErrorCode;
            ClubId = transferOwnerResponse.ClubId;
            UserId = transferOwnerResponse.UserId;
        }
    }
}
