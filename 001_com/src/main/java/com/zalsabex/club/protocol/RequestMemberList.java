/*
 * Immutable Wire protocol message holding a request id string (tag 1), a club id (tag 2) and a
 * MemberVersion integer (tag 3). Values enter either through the three-argument constructor or
 * through the nested Builder, whose chained setters return the builder itself and whose build
 * calls the package-private constructor. Both routes end in the private constructor, which gives
 * the builder to the Message base and assigns the fields as passed. Unset fields therefore stay
 * null rather than taking the DEFAULT_ zeros. equals and hashCode cover the same three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMemberList extends Message
{
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberVersion;
    
    public RequestMemberList(final String pRequestId, final Integer pClubId, final Integer pMemberVersion) {
        this(new Builder(), pRequestId, pClubId, pMemberVersion);
    }

    private RequestMemberList(Builder builder, final String pRequestId, final Integer pClubId, final Integer pMemberVersion) {
        super(builder);
        this.RequestId = pRequestId;
        this.ClubId = pClubId;
        this.MemberVersion = pMemberVersion;
    }
    
    RequestMemberList(final Builder pBuilder)
    {
        this(pBuilder, pBuilder.RequestId, pBuilder.ClubId, pBuilder.MemberVersion);
    }
    
    @Override
    public final boolean equals(final Object pObj)
    {
        return pObj == this || ((pObj instanceof RequestMemberList) && this.equals(this.RequestId, ((RequestMemberList)pObj).RequestId) && this.equals(this.ClubId, ((RequestMemberList)pObj).ClubId) && this.equals(this.MemberVersion, ((RequestMemberList)pObj).MemberVersion));
    }
    
    @Override
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // Example: RequestId null, ClubId 4 and MemberVersion 9 give (0 * 37 + 4) * 37 + 9 =
            // 157. The result is cached in the inherited field unless it is 0.
            hashCode = ((((this.RequestId != null) ? this.RequestId.hashCode() : 0) * 37 + ((this.ClubId != null) ? this.ClubId.hashCode() : 0)) * 37 + ((this.MemberVersion != null) ? this.MemberVersion.hashCode() : 0));
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<RequestMemberList>
    {
        public String RequestId;
        public Integer ClubId;
        public Integer MemberVersion;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so that a changed copy can be built. All three
         * fields hold immutable String and Integer values, so they are shared rather than copied.
         */
        public Builder(final RequestMemberList pRequestMemberList) {
            super(pRequestMemberList);
            if (pRequestMemberList == null) {
                return;
            }
            this.RequestId = pRequestMemberList.RequestId;
            this.ClubId = pRequestMemberList.ClubId;
            this.MemberVersion = pRequestMemberList.MemberVersion;
        }

        public final Builder RequestId(final String pRequestId) {
            this.RequestId = pRequestId;
            return this;
        }

        public final Builder ClubId(final Integer pClubId) {
            this.ClubId = pClubId;
            return this;
        }

        public final Builder MemberVersion(final Integer pMemberVersion) {
            this.MemberVersion = pMemberVersion;
            return this;
        }

        @Override
        public final RequestMemberList build() {
            return new RequestMemberList(this);
        }
    }
}
