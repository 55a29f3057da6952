/*
 * Immutable Wire protocol message holding a request id string, a user id and two boolean flags,
 * IncApply and IncludeInvisiable, under tags 1 to 4. The four-argument constructor and the nested
 * Builder's build both end in the private constructor, which hands the builder to the Message base
 * and assigns each field unchanged. The DEFAULT_ constants give 0 and false but are not applied,
 * so fields left unset stay null. equals checks the fields in declaration order, and hashCode
 * folds them with a multiplier of 37 and caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestHisClub extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Boolean DEFAULT_INCAPPLY = false;
    public static final Boolean DEFAULT_INCLUDEINVISIABLE = false;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Userid;
    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean IncApply;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean IncludeInvisiable;
    
    public RequestHisClub(final String pRequestId, final Integer pUserid, final Boolean pIncApply, final Boolean pIncludeInvisiable) {
        this(new Builder(), pRequestId, pUserid, pIncApply, pIncludeInvisiable);
    }

    /**
     * Takes the builder only to pass it to the base class. The values come from the separate
     * arguments, which lets the public constructor supply them without filling the builder.
     */
    private RequestHisClub(Builder builder, final String pRequestId, final Integer pUserid, final Boolean pIncApply, final Boolean pIncludeInvisiable) {
        super(builder);
        this.RequestId = pRequestId;
        this.Userid = pUserid;
        this.IncApply = pIncApply;
        this.IncludeInvisiable = pIncludeInvisiable;
    }
    
    RequestHisClub(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.Userid, pBuilder.IncApply, pBuilder.IncludeInvisiable);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof RequestHisClub) && this.equals(this.RequestId, ((RequestHisClub)pObj).RequestId) && this.equals(this.Userid, ((RequestHisClub)pObj).Userid) && this.equals(this.IncApply, ((RequestHisClub)pObj).IncApply) && this.equals(this.IncludeInvisiable, ((RequestHisClub)pObj).IncludeInvisiable));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Folds the four fields left to right with 37; a null Boolean counts as 0, while
            // Boolean.TRUE hashes to 1231. Example: RequestId null, Userid 3, IncApply true and
            // IncludeInvisiable null give ((0 * 37 + 3) * 37 + 1231) * 37 + 0 = 49654. A result of
            // exactly 0 reads as not yet computed, so it is redone on each call.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.Userid != null) ? this.Userid.hashCode() : 0)) * 37 + ((this.IncApply != null) ? this.IncApply.hashCode() : 0)) * 37 + ((this.IncludeInvisiable != null) ? this.IncludeInvisiable.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<RequestHisClub>
    {
        public String RequestId;
        public Integer Userid;
        public Boolean IncApply;
        public Boolean IncludeInvisiable;

        public Builder() {
        }

        /**
         * Returns early on a null message, leaving every field of this builder null.
         */
        public Builder(final RequestHisClub pRequestHisClub) {
            super(pRequestHisClub);
            if (pRequestHisClub == null) {
                return;
            }
            this.RequestId = pRequestHisClub.RequestId;
            this.Userid = pRequestHisClub.Userid;
            this.IncApply = pRequestHisClub.IncApply;
            this.IncludeInvisiable = pRequestHisClub.IncludeInvisiable;
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder Userid(final Integer pUserid) {
            this.Userid = pUserid;
            return this;
        }

        public final Builder IncApply(final Boolean pIncApply) {
            this.IncApply = pIncApply;
            return this;
        }

        public final Builder IncludeInvisiable(final Boolean pIncludeInvisiable) {
            this.IncludeInvisiable = pIncludeInvisiable;
            return this;
        }

        @Override
        public final RequestHisClub build() {
            return new RequestHisClub(this);
        }
    }
}
