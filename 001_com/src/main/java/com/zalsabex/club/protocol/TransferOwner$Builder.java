package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for TransferOwner; no field is required, so build() always succeeds.
 */
public final class TransferOwner$Builder extends Message.Builder<TransferOwner>
{

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;

    public final TransferOwner build()
    {
        return new TransferOwner(this);
    }

    public final TransferOwner$Builder ClubId(Integer integer)
    {
        ClubId = integer;
        return this;
    }

    public final TransferOwner$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final TransferOwner$Builder UserId(Integer integer)
    {
        UserId = integer;
        return this;
    }

    public TransferOwner$Builder()
    {
    }

    /**
     * Copies the fields of an existing message; a null argument gives an empty builder.
     */
    public TransferOwner$Builder(TransferOwner transferowner)
    {
        super(transferowner);
        if (transferowner != null)
        {
            RequestId = transferowner.RequestId;
            ClubId = transferowner.ClubId;
            UserId = transferowner.UserId;
        }
    }
}
