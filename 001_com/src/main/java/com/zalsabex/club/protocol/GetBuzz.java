/*
 * Immutable request for buzz entries of a club, identified by a repeated list of 64-bit buzz ids
 * plus a request id and a club id. Construction goes through GetBuzz$Builder or the public
 * constructor into the package-private constructor, which stores the list through
 * Message.immutableCopyOf. Equality compares the three fields, and the hash is cached after first
 * use.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzz extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<Long> DEFAULT_BUZZIDS = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag=3, type=Message.Datatype.INT64, label=Message.Label.REPEATED)
    public final List<Long> BuzzIds;

    GetBuzz(GetBuzz$Builder builder) {
        this(builder, builder.RequestId, builder.ClubId, builder.BuzzIds);
    }

    public GetBuzz(String RequestId, Integer ClubId, List<Long> BuzzIds) {
        this(new GetBuzz$Builder(), RequestId, ClubId, BuzzIds);
    }

    GetBuzz(GetBuzz$Builder builder, String RequestId, Integer ClubId, List<Long> BuzzIds) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.BuzzIds = Message.immutableCopyOf(BuzzIds);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof GetBuzz)) return false;
        GetBuzz lhs = (GetBuzz)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.ClubId, lhs.ClubId)) && (equals(this.BuzzIds, lhs.BuzzIds));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // A null list contributes 1, the same as an empty list's hashCode. Example: RequestId
            // and ClubId null with BuzzIds [7] give a list hash of 31+7 = 38, so i = 38; with
            // ClubId 2 it is 2*37+38 = 112.
            i = (i * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.BuzzIds != null ? this.BuzzIds.hashCode() : 1);

            this.hashCode = i;
        }
        return i;
    }
}
