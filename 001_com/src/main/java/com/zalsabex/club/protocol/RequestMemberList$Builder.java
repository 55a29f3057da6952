package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

/**
 * Builder for RequestMemberList. It is reusable and not thread-safe.
 */
public final class RequestMemberList$Builder extends Message.Builder<RequestMemberList>
{
    public String RequestId;
    public Integer ClubId;
    public Integer MemberVersion;
    
    public RequestMemberList$Builder() {
    }
    
    /**
     * The fields hold immutable values, so plain assignment is enough and no copy is made.
     */
    public RequestMemberList$Builder(final RequestMemberList pRequestMemberList) {
        super(pRequestMemberList);
        if (pRequestMemberList == null) {
            return;
        }
        this.RequestId = pRequestMemberList.RequestId;
        this.ClubId = pRequestMemberList.ClubId;
        this.MemberVersion = pRequestMemberList.MemberVersion;
    }
    
    public final RequestMemberList$Builder RequestId(final String pRequestId) {
        this.RequestId = pRequestId;
        return this;
    }
    
    public final RequestMemberList$Builder ClubId(final Integer pClubId) {
        this.ClubId = pClubId;
        return this;
    }
    
    public final RequestMemberList$Builder MemberVersion(final Integer pMemberVersion) {
        this.MemberVersion = pMemberVersion;
        return this;
    }
    
    @Override
    public final RequestMemberList build() {
        // Each call creates a new message from the current builder state.
        return new RequestMemberList(this);
    }
}
