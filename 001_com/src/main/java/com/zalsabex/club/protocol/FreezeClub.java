/*
 * Immutable request carrying a club id, an integer FreezeStatus and a request id, built either
 * through FreezeClub$Builder or the public three-argument constructor. Both paths end in the
 * private constructor that assigns the final fields. equals compares all three fields, and the
 * hash is computed once and then cached.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FreezeClub extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final Integer DEFAULT_FREEZESTATUS = Integer.valueOf(0);

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;

    /**
     * Plain INT32 with default 0; this class does not restrict which values are allowed.
     */
    @ProtoField(tag=3, type=Message.Datatype.INT32)
    public final Integer FreezeStatus;

    FreezeClub(FreezeClub$Builder builder)
    {
        this(builder, builder.RequestId, builder.ClubId, builder.FreezeStatus);
    }

    public FreezeClub(String RequestId, Integer ClubId, Integer FreezeStatus) {
        this(new FreezeClub$Builder(), RequestId, ClubId, FreezeStatus);
    }

    private FreezeClub(FreezeClub$Builder builder, String RequestId, Integer ClubId, Integer FreezeStatus) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.FreezeStatus = FreezeStatus;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof FreezeClub)) return false;
        FreezeClub lhs = (FreezeClub)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.ClubId, lhs.ClubId)) && (equals(this.FreezeStatus, lhs.FreezeStatus));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Example: RequestId null, ClubId 3, FreezeStatus 1 gives (0*37+3)*37+1 = 112. The
            // result is stored in the inherited hashCode field, and a result of 0 is never treated
            // as cached.
            i = (i * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.FreezeStatus != null ? this.FreezeStatus.hashCode() : 0);

            this.hashCode = i;
        }
        return i;
    }
}
