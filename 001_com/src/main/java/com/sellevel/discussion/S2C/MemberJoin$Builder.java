/*
 * Mutable builder for MemberJoin. DiscussionId and UserId, both required by the message, are set
 * through chained setters and checked in build() before the package-private constructor runs. The
 * second constructor copies both from an existing MemberJoin when it is not null.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class MemberJoin$Builder extends Message.Builder<MemberJoin>
{
    public Long DiscussionId;
    public Integer UserId;

    public final MemberJoin$Builder DiscussionId(Long value)
    {
        DiscussionId = value;
        return this;
    }

    public final MemberJoin$Builder UserId(Integer value)
    {
        UserId = value;
        return this;
    }

    @Override
    public final MemberJoin build()
    {
        checkRequiredFields();
        return new MemberJoin(this);
    }

    public MemberJoin$Builder()
    {
    }

    public MemberJoin$Builder(MemberJoin memberJoin)
    {
        super(memberJoin);
        if(memberJoin != null)
        {
            DiscussionId = memberJoin.DiscussionId;
            UserId = memberJoin.UserId;
        }
    }
}
