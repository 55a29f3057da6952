/*
 * Mutable builder for DiscussionMemberList whose setters store values as given and return this.
 * build() checks the required DiscussionId before the message constructor takes over.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class DiscussionMemberList$Builder extends Message.Builder<DiscussionMemberList>
{
    public Long DiscussionId;
    public List<DiscussionMemberInfo> Member;
    public Integer MemberVersion;

    public final DiscussionMemberList$Builder DiscussionId(Long value)
    {
        DiscussionId = value;
        return this;
    }

    public final DiscussionMemberList$Builder Member(List<DiscussionMemberInfo> list)
    {
        // The list is kept by reference, so changes the caller makes to it before build are seen
        // by the builder.
        Member = list;
        return this;
    }

    public final DiscussionMemberList$Builder MemberVersion(Integer value)
    {
        MemberVersion = value;
        return this;
    }

    @Override
    public final DiscussionMemberList build()
    {
        checkRequiredFields();
        return new DiscussionMemberList(this);
    }

    public DiscussionMemberList$Builder()
    {
    }

    public DiscussionMemberList$Builder(DiscussionMemberList memberList)
    {
        super(memberList);
        if(memberList != null)
        {
            DiscussionId = memberList.DiscussionId;
            // A fresh ArrayList lets the builder's list be changed without touching the source
            // message's list; null stays null.
            Member = (memberList.Member == null ? null : new java.util.ArrayList<>(memberList.Member));
            MemberVersion = memberList.MemberVersion;
        }
    }
}
