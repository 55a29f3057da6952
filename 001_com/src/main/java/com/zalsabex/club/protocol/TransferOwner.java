/*
 * Immutable Wire message with a request id, a club id and a user id, plus a nested Builder that
 * produces it. The Builder's chained setters gather the values, and build() hands the Builder to
 * the package-private constructor, which copies them unchanged. No field is REQUIRED, so build()
 * does no required-field check; the public constructor reaches the same private constructor with a
 * fresh, empty builder. equals and hashCode share the same three fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TransferOwner extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_USERID = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer UserId;

    /**
     * Stores the given values directly, nulls included, with no validation.
     */
    public TransferOwner(String s, Integer integer, Integer integer1) {
        this(new Builder(), s, integer, integer1);
    }

    private TransferOwner(Builder builder, String s, Integer integer, Integer integer1) {
        super(builder);
        RequestId = s;
        ClubId = integer;
        UserId = integer1;
    }

    TransferOwner(Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.UserId);
    }

    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj != this)
        {
            if (!(obj instanceof TransferOwner))
            {
                flag = false;
            } else
            {
                TransferOwner transferOwner = (TransferOwner)obj;
                // Uses Message's null-aware equals, so a field null on both sides matches; any
                // field that differs ends the check with false.
                if (!equals(RequestId, transferOwner.RequestId) || !equals(ClubId, transferOwner.ClubId) || !equals(UserId, transferOwner.UserId))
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
        // Recomputed whenever the cache holds 0, which includes messages whose hash really is 0,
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
            // Example: RequestId null, ClubId 10, UserId 4 gives (0·37+10)·37 = 370, and adding
            // UserId's hash 4 yields 374.
            int i1 = (l * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37;
            if (UserId != null)
            {
                k = UserId.hashCode();
            }
            i = i1 + k;
            hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<TransferOwner>
    {

        public String RequestId;
        public Integer ClubId;
        public Integer UserId;

        /**
         * Copies whatever the builder holds; unset fields arrive as null.
         */
        public final TransferOwner build()
        {
            return new TransferOwner(this);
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

        public final Builder UserId(Integer integer)
        {
            UserId = integer;
            return this;
        }

        public Builder()
        {
        }

        public Builder(TransferOwner transferOwner)
        {
            super(transferOwner);
            // A null source leaves every field null.
            if (transferOwner != null)
            {
                RequestId = transferOwner.RequestId;
                ClubId = transferOwner.ClubId;
                UserId = transferOwner.UserId;
            }
        }
    }
}
