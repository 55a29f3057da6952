package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for RemoveMember. It is not thread-safe, and build may be called repeatedly.
 */
public final class RemoveMember$Builder extends Message.Builder<RemoveMember>
{
    public String RequestId;
    public Integer ClubId;
    public List<Integer> UserIds;
    
    public RemoveMember$Builder() {
    }
    
    public RemoveMember$Builder(final RemoveMember pRemoveMember) {
        super(pRemoveMember);
        if (pRemoveMember == null) {
            return;
        }
        this.RequestId = pRemoveMember.RequestId;
        this.ClubId = pRemoveMember.ClubId;
        // The list is copied so edits made through the builder cannot reach the source message.
        this.UserIds = (pRemoveMember.UserIds == null ? null : new java.util.ArrayList<>(pRemoveMember.UserIds));
    }
    
    public final RemoveMember$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final RemoveMember$Builder ClubId(final Integer pClubId) {
        this.ClubId = pClubId;
        return this;
    }
    
    public final RemoveMember$Builder UserIds(final List<Integer> pUserIds) {
        // Null elements are rejected here rather than at build time, so the error points at the
        // caller.
        this.UserIds = checkForNulls(pUserIds);
        return this;
    }
    
    @Override
    public final RemoveMember build() {
        return new RemoveMember(this);
    }
}
