/*
 * Immutable Wire protocol message holding a request id string (tag 1), a club id (tag 2) and a
 * repeated list of user ids (tag 3). Callers either use the three-argument constructor or set
 * fields on the nested Builder and call build. Both routes end in the private constructor, which
 * stores the list through the base class's immutableCopyOf. The static block sets DEFAULT_USERIDS
 * to an empty list once, at class load. equals and hashCode cover all three fields in declaration
 * order.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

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
    /**
     * The tag numbers fix how each field is encoded, so renumbering a field stops it matching
     * messages encoded with the old numbers.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;
    
    public RemoveMember(final String pRequestId, final Integer pClubId, final List<Integer> pUserIds) {
        this(new Builder(), pRequestId, pClubId, pUserIds);
    }

    private RemoveMember(Builder builder, final String pRequestId, final Integer pClubId, final List<Integer> pUserIds) {
        super(builder);
        this.RequestId = pRequestId;
        this.ClubId = pClubId;
        this.UserIds = immutableCopyOf(pUserIds);
    }
    
    RemoveMember(final Builder pBuilder)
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
            // Unlike the scalar fields, a null list contributes 1 rather than 0. Example:
            // RequestId null, ClubId 2 and UserIds null give (0 * 37 + 2) * 37 + 1 = 75.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ClubId != null) ? this.ClubId.hashCode() : 0)) * 37 + ((this.UserIds != null) ? this.UserIds.hashCode() : 1));
            this.hashCode = hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_USERIDS = Collections.emptyList();
    }

    public static final class Builder extends Message.Builder<RemoveMember>
    {
        public String RequestId;
        public Integer ClubId;
        public List<Integer> UserIds;

        public Builder() {
        }

        public Builder(final RemoveMember pRemoveMember) {
            super(pRemoveMember);
            if (pRemoveMember == null) {
                return;
            }
            this.RequestId = pRemoveMember.RequestId;
            this.ClubId = pRemoveMember.ClubId;
            // Copies into a new ArrayList so that adding to the builder's list does not alter the
            // list held by the message this builder was seeded from.
            this.UserIds = (pRemoveMember.UserIds == null ? null : new java.util.ArrayList<>(pRemoveMember.UserIds));
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder ClubId(final Integer pClubId) {
            this.ClubId = pClubId;
            return this;
        }

        public final Builder UserIds(final List<Integer> pUserIds) {
            this.UserIds = checkForNulls(pUserIds);
            return this;
        }

        @Override
        public final RemoveMember build() {
            return new RemoveMember(this);
        }
    }
}
