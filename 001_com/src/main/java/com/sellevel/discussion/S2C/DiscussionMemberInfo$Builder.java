/*
 * Mutable builder for DiscussionMemberInfo. Chained setters store UserId and Position and return
 * this. build() checks the required UserId before calling the package-private constructor. The
 * copy constructor seeds both fields from an existing message and leaves them null when that
 * message is null.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class DiscussionMemberInfo$Builder extends Message.Builder<DiscussionMemberInfo>
{
    public Integer UserId;
    public Integer Position;

    public final DiscussionMemberInfo$Builder UserId(Integer value)
    {
        UserId = value;
        return this;
    }

    public final DiscussionMemberInfo$Builder Position(Integer value)
    {
        Position = value;
        return this;
    }

    @Override
    public final DiscussionMemberInfo build()
    {
        checkRequiredFields();
        return new DiscussionMemberInfo(this);
    }

    public DiscussionMemberInfo$Builder()
    {
    }

    public DiscussionMemberInfo$Builder(DiscussionMemberInfo memberInfo)
    {
        super(memberInfo);
        if(memberInfo != null)
        {
            UserId = memberInfo.UserId;
            Position = memberInfo.Position;
        }
    }
}
