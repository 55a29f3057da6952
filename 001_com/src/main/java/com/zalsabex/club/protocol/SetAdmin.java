/*
 * Immutable Wire message with a request id and three optional 32-bit integers (ClubId, UserId,
 * Status), plus a nested Builder that produces it. Values go into the Builder through chained
 * setters, and build() hands the Builder to the package-private constructor, which copies the four
 * fields. The public constructor instead passes a fresh, empty builder along with the given
 * values. No field is REQUIRED, so build() runs no required-field check and any field may stay
 * null. equals and hashCode use the same four fields in tag order, and hashCode caches into the
 * inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetAdmin extends Message
{

    /**
     * The constructors store null as given; within this class these defaults are never substituted
     * for absent fields.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Status;

    public SetAdmin(String s, Integer integer, Integer integer1, Integer integer2) {
        this(new Builder(), s, integer, integer1, integer2);
    }

    private SetAdmin(Builder builder, String s, Integer integer, Integer integer1, Integer integer2) {
        super(builder);
        RequestId = s;
        ClubId = integer;
        UserId = integer1;
        Status = integer2;
    }

    SetAdmin(Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.UserId, builder.Status);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof SetAdmin))
            {
                flag = false;
            } else
            {
                SetAdmin setAdmin = (SetAdmin)obj;
                // Null-aware comparison through Message's helper: a field null on both sides
                // counts as equal, and the first mismatch returns false.
                if (!equals(RequestId, setAdmin.RequestId) || !equals(ClubId, setAdmin.ClubId) || !equals(UserId, setAdmin.UserId) || !equals(Status, setAdmin.Status))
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
        // Recomputed whenever the cache holds 0, which includes a message whose real hash is 0,
        // such as one with all fields null.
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
            // Example: RequestId null, ClubId 1, UserId 2, Status 3 gives ((0·37+1)·37+2)·37 =
            // 1443, and adding Status's hash 3 yields 1446.
            int i1 = ((l * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37 + (UserId != null ? UserId.hashCode() : 0)) * 37;
            if (Status != null)
            {
                k = Status.hashCode();
            }
            i = k + i1;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<SetAdmin>
    {

        public String RequestId;
        public Integer ClubId;
        public Integer UserId;
        public Integer Status;

        /**
         * Skips checkRequiredFields, since none of this message's fields carries a REQUIRED label.
         */
        public final SetAdmin build()
        {
            return new SetAdmin(this);
        }

        public final Builder ClubId(Integer integer)
        {
            ClubId = integer;
            return this;
        }

        public final Builder RequestId(String s)
        {
            RequestId = s;
            return this;
        }

        public final Builder Status(Integer integer)
        {
            Status = integer;
            return this;
        }

        public final Builder UserId(Integer integer)
        {
            UserId = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(SetAdmin setAdmin)
        {
            super(setAdmin);
            // A null source leaves all four fields null.
            if (setAdmin != null)
            {
                RequestId = setAdmin.RequestId;
                ClubId = setAdmin.ClubId;
                UserId = setAdmin.UserId;
                Status = setAdmin.Status;
            }
        }
    }
}
