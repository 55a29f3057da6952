/*
 * Mutable builder for SetHideClub. Chained setters fill RequestId, Userid and HideMyClub, and
 * build() passes this builder to SetHideClub's package-private constructor, which copies the three
 * fields without any required-field check.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class SetHideClub$Builder extends Message.Builder<SetHideClub>
{

    public String RequestId;
    public Integer Userid;
    public Boolean HideMyClub;

    public final SetHideClub build()
    {
        return new SetHideClub(this);
    }

    public final SetHideClub$Builder HideMyClub(Boolean boolean1)
    {
        HideMyClub = boolean1;
        return this;
    }

    public final SetHideClub$Builder RequestId(String s)
    {
        RequestId = s;
        return this;
    }

    public final SetHideClub$Builder Userid(Integer integer)
    {
        Userid = integer;
        return this;
    }

    public SetHideClub$Builder()
    {
    }

    public SetHideClub$Builder(SetHideClub setHideClub)
    {
        super(setHideClub);
        // A null source leaves all three fields null, exactly as the no-argument constructor does.
        if (setHideClub != null)
        {
            RequestId = setHideClub.RequestId;
            Userid = setHideClub.Userid;
            HideMyClub = setHideClub.HideMyClub;
        }
    }
}
