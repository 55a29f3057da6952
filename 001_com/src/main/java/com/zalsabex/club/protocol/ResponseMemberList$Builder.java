/*
 * Chainable builder for ResponseMemberList, holding a string id, three Integers and a list of
 * ClubMember from PBData.bee_club_db. The setters return this builder. build can be called
 * repeatedly, and each call produces a new message with its own unmodifiable copy of Members.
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
     * Starts from res and copies Members into a fresh ArrayList, so the builder's list can be
     * edited without touching res. A null res leaves all fields null.
     */
    public ResponseMemberList$Builder(ResponseMemberList res) {
        super(res);
        if (res == null) {
            return;
        }
        RequestId = res.RequestId;
        ErrorCode = res.ErrorCode;
        ClubId = res.ClubId;
        MemberVersion = res.MemberVersion;
        Members = (res.Members == null ? null : new java.util.ArrayList<>(res.Members));
    }

    public final ResponseMemberList$Builder RequestId(String requestid) {
        this.RequestId = requestid;
        return this;
    }

    public final ResponseMemberList$Builder ErrorCode(Integer errorcode) {
        this.ErrorCode = errorcode;
        return this;
    }

    public final ResponseMemberList$Builder ClubId(Integer clubid) {
        this.ClubId = clubid;
        return this;
    }

    public final ResponseMemberList$Builder MemberVersion(Integer memberversion) {
        this.MemberVersion = memberversion;
        return this;
    }

    /**
     * Throws NullPointerException if the list has a null element, but accepts a null list.
     */
    public final ResponseMemberList$Builder Members(List<ClubMember> members) {
        this.Members = checkForNulls(members);
        return this;
    }

    @Override
    public final ResponseMemberList build() {
        return new ResponseMemberList(this);
    }
}
