/*
 * Mutable builder for InviteMember. Chained setters store DiscussionId, FromId, Memo and InviteId
 * as given and return this. build() checks the required fields before the package-private
 * constructor runs. The copy constructor seeds all four fields from an existing message.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class InviteMember$Builder extends Message.Builder<InviteMember>
{
    public Long DiscussionId;
    public Integer FromId;
    public String Memo;
    public ByteString InviteId;

    public final InviteMember$Builder DiscussionId(Long value)
    {
        DiscussionId = value;
        return this;
    }

    public final InviteMember$Builder FromId(Integer value)
    {
        FromId = value;
        return this;
    }

    public final InviteMember$Builder Memo(String value)
    {
        Memo = value;
        return this;
    }

    public final InviteMember$Builder InviteId(ByteString value)
    {
        InviteId = value;
        return this;
    }

    @Override
    public final InviteMember build()
    {
        // DiscussionId, FromId and InviteId are REQUIRED in InviteMember, so only Memo may still
        // be null when build is called.
        checkRequiredFields();
        return new InviteMember(this);
    }

    public InviteMember$Builder()
    {
    }

    public InviteMember$Builder(InviteMember inviteMember)
    {
        super(inviteMember);
        if(inviteMember != null)
        {
            DiscussionId = inviteMember.DiscussionId;
            FromId = inviteMember.FromId;
            Memo = inviteMember.Memo;
            InviteId = inviteMember.InviteId;
        }
    }
}
