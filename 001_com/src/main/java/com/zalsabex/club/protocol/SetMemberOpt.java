/*
 * Immutable Wire message with a request id, a club id and an option value, plus a nested Builder
 * that produces it. The Builder's chained setters collect the three values, and build() passes the
 * Builder to the package-private constructor, which copies them without a required-field check.
 * The public constructor takes the same route with a fresh, empty builder. equals and hashCode
 * cover the same three fields in tag order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetMemberOpt extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_OPT = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Opt;

    /**
     * Values are stored as given, with no required-field check and no default substitution for
     * nulls.
     */
    public SetMemberOpt(String s, Integer integer, Integer integer1) {
        this(new Builder(), s, integer, integer1);
    }

    private SetMemberOpt(Builder builder, String s, Integer integer, Integer integer1) {
        super(builder);
        RequestId = s;
        ClubId = integer;
        Opt = integer1;
    }

    SetMemberOpt(Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.Opt);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof SetMemberOpt))
            {
                flag = false;
            } else
            {
                SetMemberOpt setMemberOpt = (SetMemberOpt)obj;
                // Fields are compared with Message's null-aware helper, so a field null on both
                // sides counts as equal.
                if (!equals(RequestId, setMemberOpt.RequestId) || !equals(ClubId, setMemberOpt.ClubId) || !equals(Opt, setMemberOpt.Opt))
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
        // Only a 0 cache triggers the computation, so a hash that itself equals 0 is recomputed
        // every time.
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
            // Example: RequestId null, ClubId 5, Opt 2 gives (0·37+5)·37 = 185, and adding Opt's
            // hash 2 yields 187.
            int i1 = (l * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37;
            if (Opt != null)
            {
                k = Opt.hashCode();
            }
            i = i1 + k;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<SetMemberOpt>
    {

        public String RequestId;
        public Integer ClubId;
        public Integer Opt;

        /**
         * No checkRequiredFields call is made, so any of the three fields may be null in the built
         * message.
         */
        public final SetMemberOpt build()
        {
            return new SetMemberOpt(this);
        }

        public final Builder ClubId(Integer integer)
        {
            ClubId = integer;
            return this;
        }

        public final Builder Opt(Integer integer)
        {
            Opt = integer;
            return this;
        }

        public final Builder RequestId(String s)
        {
            RequestId = s;
            return this;
        }

        public Builder()
        {
        }

        public Builder(SetMemberOpt setMemberOpt)
        {
            super(setMemberOpt);
            // With a null source every field stays null.
            if (setMemberOpt != null)
            {
                RequestId = setMemberOpt.RequestId;
                ClubId = setMemberOpt.ClubId;
                Opt = setMemberOpt.Opt;
            }
        }
    }
}
