/*
 * Mutable builder for ResponseMemberList holding a request id, error code, club id, member version
 * and a list of ClubMember. Chained setters fill the fields, and build() hands the builder to the
 * message constructor.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.ClubMember;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseMemberList$Builder extends Message.Builder<ResponseMemberList> {

    public String RequestId;
    public Integer ErrorCode;
    public Integer ClubId;
    public Integer MemberVersion;
    public List<ClubMember> Members;

    public ResponseMemberList$Builder() {
    }

    /**
     * Seeds from an existing message. The member list goes through the inherited copyOf helper,
     * while the scalar fields are assigned directly.
     */
    public ResponseMemberList$Builder(ResponseMemberList list) {
        super(list);
        if(list != null) {
            this.RequestId = list.RequestId;
            this.ErrorCode = list.ErrorCode;
            this.ClubId = list.ClubId;
            this.MemberVersion = list.MemberVersion;
            this.Members = ResponseMemberList.copyOf(list.Members);
        }

    }

    public final ResponseMemberList$Builder RequestId(String value) {
        this.RequestId = value;
        return this;
    }

    public final ResponseMemberList$Builder ErrorCode(Integer value) {
        this.ErrorCode = value;
        return this;
    }

    public final ResponseMemberList$Builder ClubId(Integer value) {
        this.ClubId = value;
        return this;
    }

    public final ResponseMemberList$Builder MemberVersion(Integer value) {
        this.MemberVersion = value;
        return this;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list before build() still reach
     * the message constructor.
     */
    public final ResponseMemberList$Builder Members(List<ClubMember> value) {
        this.Members = value;
        return this;
    }

    @Override
    public final ResponseMemberList build() {
        return new ResponseMemberList(this);
    }
}
