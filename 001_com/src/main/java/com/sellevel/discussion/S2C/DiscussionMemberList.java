/*
 * Immutable wire message carrying a required DiscussionId, a repeated list of DiscussionMemberInfo
 * entries and an optional MemberVersion. The constructor takes these values from
 * DiscussionMemberList$Builder and passes the member list through the base class's
 * immutableCopyOf. equals and hashCode cover the three fields in tag order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class DiscussionMemberList extends Message
{

    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final List<DiscussionMemberInfo> DEFAULT_MEMBER = Collections.emptyList();
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.INT64,
        label = Message.Label.REQUIRED
    )
    public final Long DiscussionId;
    @ProtoField(
        tag = 2,
        label = Message.Label.REPEATED
    )
    public final List<DiscussionMemberInfo> Member;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.INT32
    )
    public final Integer MemberVersion;

    DiscussionMemberList(DiscussionMemberList$Builder builder)
    {
        super(builder);
        DiscussionId = builder.DiscussionId;
        Member = immutableCopyOf(builder.Member);
        MemberVersion = builder.MemberVersion;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof DiscussionMemberList))
                return false;
            DiscussionMemberList memberList = (DiscussionMemberList)obj;
            // Member lists compare by List equality, so order matters: the same entries in a
            // different order make two messages unequal.
            if(!equals(DiscussionId, memberList.DiscussionId) || !equals(Member, memberList.Member) || !equals(MemberVersion, memberList.MemberVersion))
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
            // Folded as 37*(37*d + m) + v, with 0 for null. DiscussionId 1L, an empty Member list
            // (List hash 1) and MemberVersion 2 give 37*(37 + 1) + 2 = 1408.
            int i = 37 * (DiscussionId != null ? DiscussionId.hashCode() : 0);
            int j;
            if(Member != null)
                j = Member.hashCode();
            else
                j = 0;
            int k = 37 * (i + j);
            int l;
            if(MemberVersion != null)
                l = MemberVersion.hashCode();
            else
                l = 0;
            hash = k + l;
            hashCode = hash;
        }
        return hash;
    }
}
