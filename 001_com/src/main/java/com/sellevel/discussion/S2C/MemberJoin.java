/*
 * Immutable wire message holding two required values, DiscussionId and UserId, copied from
 * MemberJoin$Builder in the package-private constructor. equals and hashCode compare and combine
 * just these two fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberJoin extends Message
{

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long DiscussionId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT32,
        label = Message.Label.REQUIRED
    )
    public final Integer UserId;

    MemberJoin(MemberJoin$Builder builder)
    {
        super(builder);
        DiscussionId = builder.DiscussionId;
        UserId = builder.UserId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof MemberJoin))
                return false;
            MemberJoin memberJoin = (MemberJoin)obj;
            if(!equals(DiscussionId, memberJoin.DiscussionId) || !equals(UserId, memberJoin.UserId))
                return false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        int hash = hashCode;
        if(hash == 0)
        {
            // The hash is 37 times DiscussionId's hash plus UserId's hash, with 0 for null;
            // DiscussionId 3L and UserId 7 give 37*3 + 7 = 118. A total of 0 is recomputed on each
            // call, because 0 marks the cache as empty.
            int i = 37 * (DiscussionId != null ? DiscussionId.hashCode() : 0);
            int j;
            if(UserId != null)
                j = UserId.hashCode();
            else
                j = 0;
            hash = i + j;
            hashCode = hash;
        }
        return hash;
    }
}
