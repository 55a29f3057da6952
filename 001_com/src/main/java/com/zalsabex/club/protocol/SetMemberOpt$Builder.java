package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for SetMemberOpt; build() does not check that any field is set.
 */
public final class SetMemberOpt$Builder extends Message.Builder<SetMemberOpt>
{

    public String RequestId;
    public Integer ClubId;
    public Integer Opt;

    public final SetMemberOpt build()
    {
        return new SetMemberOpt(this);
    }

    public final SetMemberOpt$Builder ClubId(Integer integer)
    {
        ClubId = integer;
        return this;
    }

    public final SetMemberOpt$Builder Opt(Integer integer)
    {
        Opt = integer;
        return this;
    }

    public final SetMemberOpt$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public SetMemberOpt$Builder()
    {
    }

    /**
     * Copies the fields of the given message; null leaves every field unset.
     */
    public SetMemberOpt$Builder(SetMemberOpt setmemberopt)
    {
        super(setmemberopt);
        if (setmemberopt != null)
        {
            RequestId = setmemberopt.RequestId;
            ClubId = setmemberopt.ClubId;
            Opt = setmemberopt.Opt;
        }
    }
}
