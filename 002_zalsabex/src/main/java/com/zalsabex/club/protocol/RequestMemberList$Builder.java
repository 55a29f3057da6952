/*
 * Mutable builder for a member list request that holds a request id, a club id and a member
 * version. Each setter stores its argument and returns this, and build() hands the builder to the
 * RequestMemberList constructor without validating or defaulting anything.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class RequestMemberList$Builder extends Message.Builder<RequestMemberList> {

    public String RequestId;
    public Integer ClubId;
    public Integer MemberVersion;

    public RequestMemberList$Builder() {
    }

    /**
     * Starts from an existing message so that a single field can be changed; the early return
     * skips the field copying when the message is null.
     */
    public RequestMemberList$Builder(RequestMemberList message) {
        super(message);
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.ClubId = message.ClubId;
        this.MemberVersion = message.MemberVersion;
    }

    public RequestMemberList$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public RequestMemberList$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public RequestMemberList$Builder MemberVersion(Integer MemberVersion) {
        this.MemberVersion = MemberVersion;
        return this;
    }

    @Override
    public RequestMemberList build() {
        return new RequestMemberList(this);
    }
}
