/*
 * Immutable request for comments in a club, listing them by 64-bit comment ids alongside a request
 * id and a club id. Both GetBuzzComment$Builder.build() and the public constructor end in the
 * package-private constructor, which stores the list via Message.immutableCopyOf. equals compares
 * all three fields, and hashCode is computed once and cached in the inherited field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetBuzzComment extends Message
{
    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    /**
     * Empty-list default for CommentIds; the constructor does not apply it, and the hash treats a
     * null list like an empty one.
     */
    public static final List<Long> DEFAULT_COMMENTIDS = Collections.emptyList();

    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag=2, type=Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag=3, type=Message.Datatype.INT64, label=Message.Label.REPEATED)
    public final List<Long> CommentIds;

    GetBuzzComment(GetBuzzComment$Builder builder) {
        this(builder, builder.RequestId, builder.ClubId, builder.CommentIds);
    }

    public GetBuzzComment(String RequestId, Integer ClubId, List<Long> CommentIds) {
        this(new GetBuzzComment$Builder(), RequestId, ClubId, CommentIds);
    }

    GetBuzzComment(GetBuzzComment$Builder builder, String RequestId, Integer ClubId, List<Long> CommentIds) {
        super(builder);
        this.RequestId = RequestId;
        this.ClubId = ClubId;
        this.CommentIds = Message.immutableCopyOf(CommentIds);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this) return true;
        if (!(other instanceof GetBuzzComment)) return false;
        GetBuzzComment lhs = (GetBuzzComment)other;
        return (equals(this.RequestId, lhs.RequestId)) && (equals(this.ClubId, lhs.ClubId)) && (equals(this.CommentIds, lhs.CommentIds));
    }

    @Override
    public final int hashCode()
    {
        int i = this.hashCode;
        if (i == 0)
        {
            i = this.RequestId != null ? this.RequestId.hashCode() : 0;
            // Example: RequestId null, ClubId 4, CommentIds [10, 20] give a list hash of
            // (31+10)*31+20 = 1291, so i = 4*37 + 1291 = 1439.
            i = (i * 37 + (this.ClubId != null ? this.ClubId.hashCode() : 0)) * 37 + (this.CommentIds != null ? this.CommentIds.hashCode() : 1);

            this.hashCode = i;
        }
        return i;
    }
}
