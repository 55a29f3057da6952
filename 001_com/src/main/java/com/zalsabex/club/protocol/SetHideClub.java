/*
 * Immutable Wire message holding a request id, a user id and a hide-my-club flag, built either by
 * SetHideClub$Builder or by the public three-argument constructor. Both paths end in the private
 * constructor, which stores the values as given, nulls included. equals and hashCode use the same
 * three fields in tag order, with the hash cached in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetHideClub extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_HIDEMYCLUB = Boolean.valueOf(false);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Userid;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean HideMyClub;

    /**
     * Passes a fresh, empty builder to the superclass together with the explicit values.
     */
    public SetHideClub(String s, Integer integer, Boolean boolean1) {
        this(new SetHideClub$Builder(), s, integer, boolean1);
    }

    private SetHideClub(SetHideClub$Builder builder, String s, Integer integer, Boolean boolean1) {
        super(builder);
        RequestId = s;
        Userid = integer;
        HideMyClub = boolean1;
    }

    SetHideClub(SetHideClub$Builder builder)
    {
        this(builder, builder.RequestId, builder.Userid, builder.HideMyClub);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof SetHideClub))
            {
                flag = false;
            } else
            {
                SetHideClub setHideClub = (SetHideClub)obj;
                // Null-aware field comparison through Message's helper; the first mismatch returns
                // false.
                if (!equals(RequestId, setHideClub.RequestId) || !equals(Userid, setHideClub.Userid) || !equals(HideMyClub, setHideClub.HideMyClub))
                {
                    return false;
                }
            }
        }
        return flag;
    }

    public final int hashCode()
    {
        int i = hashCode;
        // A stored 0 means "not yet computed", so a message whose hash comes out 0, such as one
        // with all fields null, is recomputed on each call.
        if (i == 0)
        {
            int k = 0;
            int l;
            if (RequestId != null)
            {
                l = RequestId.hashCode();
            } else
            {
                l = 0;
            }
            int i1 = l * 37;
            int j;
            if (Userid != null)
            {
                j = Userid.hashCode();
            } else
            {
                j = 0;
            }
            // Example: RequestId null, Userid 7, HideMyClub true gives (0·37+7)·37 = 259, and
            // adding Boolean.TRUE's hash 1231 yields 1490.
            i1 = (i1 + j) * 37;
            if (HideMyClub != null)
            {
                k = HideMyClub.hashCode();
            }
            i = k + i1;
            hashCode = i;
        }
        return i;
    }
}
