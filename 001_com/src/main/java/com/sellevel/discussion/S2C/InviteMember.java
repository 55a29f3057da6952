/*
 * Immutable wire message carrying a required DiscussionId, FromId and InviteId bytes plus an
 * optional Memo string, copied once from InviteMember$Builder. equals and hashCode read the four
 * fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class InviteMember extends Message
{

    /**
     * The constructor does not apply any DEFAULT_ constant, so an unset Memo reads as null rather
     * than DEFAULT_MEMO.
     */
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_FROMID = 0;
    public static final ByteString DEFAULT_INVITEID = ByteString.EMPTY;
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
    public final Integer FromId;
    @ProtoField(
        tag = 3,
        type = Message.Datatype.STRING
    )
    public final String Memo;
    @ProtoField(
        tag = 4,
        type = Message.Datatype.BYTES,
        label = Message.Label.REQUIRED
    )
    public final ByteString InviteId;

    InviteMember(InviteMember$Builder builder)
    {
        super(builder);
        DiscussionId = builder.DiscussionId;
        FromId = builder.FromId;
        Memo = builder.Memo;
        InviteId = builder.InviteId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this)
        {
            if(!(obj instanceof InviteMember))
                return false;
            InviteMember inviteMember = (InviteMember)obj;
            if(!equals(DiscussionId, inviteMember.DiscussionId) || !equals(FromId, inviteMember.FromId) || !equals(Memo, inviteMember.Memo) || !equals(InviteId, inviteMember.InviteId))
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
            // Variables are reused: hash starts as 37 times DiscussionId's hash, i becomes the
            // running total, hash briefly holds Memo's hash, and i then holds InviteId's hash.
            // DiscussionId 1L and FromId 2, with no Memo or InviteId, give hash 37, then i = 37*(2
            // + 37) = 1443, then k = 37*1443 = 53391, which is the result.
            hash = 37 * (DiscussionId != null ? DiscussionId.hashCode() : 0);
            int i;
            int k;
            if(FromId != null)
                i = FromId.hashCode();
            else
                i = 0;
            i = 37 * (i + hash);
            if(Memo != null)
                hash = Memo.hashCode();
            else
                hash = 0;
            k = 37 * (i + hash);
            if(InviteId != null)
            {
                i = InviteId.hashCode();
            } else
            {
                i = 0;
            }
            hash = k + i;
            hashCode = hash;
        }
        return hash;
    }
}
