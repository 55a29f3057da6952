/*
 * Immutable Wire protocol message holding a request id string (tag 1) and a GetMyClubHideStatus
 * flag (tag 2). It is built either directly with the two-argument constructor or by setting fields
 * on the nested Builder and calling build. Both paths assign the values unchanged, so unset fields
 * stay null rather than false. equals and hashCode each use both fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMyClub extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_GETMYCLUBHIDESTATUS = false;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public final Boolean GetMyClubHideStatus;
    
    public RequestMyClub(final String pRequestId, final Boolean pGetMyClubHideStatus) {
        this(new Builder(), pRequestId, pGetMyClubHideStatus);
    }

    private RequestMyClub(Builder builder, final String pRequestId, final Boolean pGetMyClubHideStatus) {
        super(builder);
        this.RequestId = pRequestId;
        this.GetMyClubHideStatus = pGetMyClubHideStatus;
    }
    
    RequestMyClub(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.GetMyClubHideStatus);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        // Identity is checked first. A null or foreign-typed argument fails instanceof and yields
        // false without touching the fields.
        return pObj == this || ((pObj instanceof RequestMyClub) && this.equals(this.RequestId, ((RequestMyClub)pObj).RequestId) && this.equals(this.GetMyClubHideStatus, ((RequestMyClub)pObj).GetMyClubHideStatus));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: RequestId null and GetMyClubHideStatus false give 0 * 37 + 1237 = 1237,
            // since Boolean.FALSE hashes to 1237. With both fields null the result is 0, which the
            // cache treats as not computed, so it is redone on each call.
            hashCode = ((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.GetMyClubHideStatus != null) ? this.GetMyClubHideStatus.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<RequestMyClub>
    {
        public String RequestId;
        public Boolean GetMyClubHideStatus;

        public Builder() {
        }

        public Builder(final RequestMyClub pRequestMyClub) {
            super(pRequestMyClub);
            if (pRequestMyClub == null) {
                return;
            }
            this.RequestId = pRequestMyClub.RequestId;
            this.GetMyClubHideStatus = pRequestMyClub.GetMyClubHideStatus;
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder GetMyClubHideStatus(final Boolean pGetMyClubHideStatus) {
            this.GetMyClubHideStatus = pGetMyClubHideStatus;
            return this;
        }

        @Override
        public final RequestMyClub build() {
            return new RequestMyClub(this);
        }
    }
}
