/*
 * Immutable response message with a request id, error code, club id, member version and a repeated
 * ClubMember field, built from ResponseMemberList$Builder. The constructor passes the member list
 * through immutableCopyOf and copies the scalar fields as is. equals and hashCode cover all five
 * fields, and the hash is cached.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.ClubMember;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberList extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    /**
     * The default for the repeated field is the shared empty list from Collections.emptyList().
     * The constructor does not apply it.
     */
    public static final List<ClubMember> DEFAULT_MEMBERS = Collections.emptyList();
    
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer MemberVersion;
    /**
     * Repeated message field: under protobuf rules tag 5 may appear many times on the wire, each
     * occurrence carrying one ClubMember.
     */
    @ProtoField(label = Label.REPEATED, tag = 5)
    public final List<ClubMember> Members;

    ResponseMemberList(ResponseMemberList$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubId = builder.ClubId;
        this.MemberVersion = builder.MemberVersion;
        this.Members = immutableCopyOf(builder.Members);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof ResponseMemberList)) {
            return false;
        } else {
            ResponseMemberList that = (ResponseMemberList)other;
            // The class check rejects other message types even when their fields match. All five
            // fields must agree through the helper.
            return equals(this.RequestId, that.RequestId) && equals(this.ErrorCode, that.ErrorCode) && equals(this.ClubId, that.ClubId) && equals(this.MemberVersion, that.MemberVersion) && equals(this.Members, that.Members);
        }
    }

    // Computed once and cached in the inherited hashCode field.
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if(result == 0) {
            int requestIdHash = this.RequestId != null?this.RequestId.hashCode():0;
            byte seed = 0;
            // Example: ErrorCode 0, ClubId 5, MemberVersion 2 and an empty member list. acc is 0,
            // then 185, then 6919, and the empty list's hash of 1 makes the result 6920.
            int acc = ((seed + requestIdHash) * 37 + (this.ErrorCode != null?this.ErrorCode.hashCode():0)) * 37;
            int fieldHash = this.ClubId != null?this.ClubId.hashCode():0;
            acc = (acc + fieldHash) * 37;
            fieldHash = this.MemberVersion != null?this.MemberVersion.hashCode():0;
            acc = (acc + fieldHash) * 37;
            int lastHash = 0;
            // Under the List contract, element hashes are combined in order, so the same members
            // in another order usually give a different hash.
            if(this.Members != null) {
                lastHash = this.Members.hashCode();
            }

            result = acc + lastHash;
            this.hashCode = result;
        }

        return result;
    }


}
