package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Immutable message naming the users to remove from one club. UserIds is repeated and never null
 * after construction when built from a builder list.
 */
public final class RemoveMember extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final List<Integer> DEFAULT_USERIDS;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;
    
    public RemoveMember(final String pRequestId, final Integer pClubId, final List<Integer> pUserIds) {
        this(new RemoveMember$Builder(), pRequestId, pClubId, pUserIds);
    }

    private RemoveMember(RemoveMember$Builder builder, final String pRequestId, final Integer pClubId, final List<Integer> pUserIds) {
        super(builder);
        this.RequestId = pRequestId;
        this.ClubId = pClubId;
        // Copying here means later edits to the caller's list do not change this message.
        this.UserIds = immutableCopyOf(pUserIds);
    }
    
    RemoveMember(final RemoveMember$Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.ClubId, pBuilder.UserIds);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof RemoveMember) && this.equals(this.RequestId, ((RemoveMember)pObj).RequestId) && this.equals(this.ClubId, ((RemoveMember)pObj).ClubId) && this.equals(this.UserIds, ((RemoveMember)pObj).UserIds));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // A null list contributes 1, not 0, so a null list hashes differently from an empty
            // list, whose hash is also 1. For example, all fields null gives (0 * 37 + 0) * 37 + 1
            // = 1.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ClubId != null) ? this.ClubId.hashCode() : 0)) * 37 + ((this.UserIds != null) ? this.UserIds.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    static {
        // An empty list is the default for a repeated field with no entries.
        DEFAULT_USERIDS = Collections.emptyList();
    }
}
