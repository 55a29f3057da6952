/*
 * Immutable wire message pairing a required UserId with an optional Position. Code outside this
 * package builds it only through DiscussionMemberInfo$Builder. The constructor copies both values
 * from the builder, and equals and hashCode read just these two fields.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DiscussionMemberInfo extends Message
{

    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_POSITION = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT32,
        label = Message.Label.REQUIRED
    )
    public final Integer UserId;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.INT32
    )
    public final Integer Position;

    DiscussionMemberInfo(DiscussionMemberInfo$Builder builder)
    {
        super(builder);
        UserId = builder.UserId;
        Position = builder.Position;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof DiscussionMemberInfo))
                return false;
            DiscussionMemberInfo memberInfo = (DiscussionMemberInfo)obj;
            if(!equals(UserId, memberInfo.UserId) || !equals(Position, memberInfo.Position))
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
            // The hash is 37 times UserId's hash plus Position's hash, with 0 for null; UserId 5
            // and Position 2 give 37*5 + 2 = 187. A total of 0 is never cached, because 0 marks
            // the cache as empty.
            int i = 37 * (UserId != null ? UserId.hashCode() : 0);
            int j;
            if(Position != null)
                j = Position.hashCode();
            else
                j = 0;
            hash = i + j;
            hashCode = hash;
        }
        return hash;
    }
}
