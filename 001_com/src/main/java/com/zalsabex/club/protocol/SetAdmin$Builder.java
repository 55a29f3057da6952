package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for SetAdmin; build() runs no required-field check because no field is marked required.
 */
public final class SetAdmin$Builder extends Message.Builder<SetAdmin>
{

    public String RequestId;
    public Integer ClubId;
    public Integer UserId;
    public Integer Status;

    public final SetAdmin build()
    {
        return new SetAdmin(this);
    }

    public final SetAdmin$Builder ClubId(Integer integer)
    {
        ClubId = integer;
        return this;
    }

    public final SetAdmin$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final SetAdmin$Builder Status(Integer integer)
    {
        Status = integer;
        return this;
    }

    public final SetAdmin$Builder UserId(Integer integer)
    {
        UserId = integer;
        return this;
    }

    public SetAdmin$Builder()
    {
    }

    /**
     * Starts from a copy of the given message's fields; null gives an empty builder.
     */
    public SetAdmin$Builder(SetAdmin setadmin)
    {
        super(setadmin);
        if (setadmin != null)
        {
            RequestId = setadmin.RequestId;
            ClubId = setadmin.ClubId;
            UserId = setadmin.UserId;
            Status = setadmin.Status;
        }
    }
}
