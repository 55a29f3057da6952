/*
 * Immutable protobuf message holding a string id, three INT32 values and a repeated list of
 * ClubMember messages. The package-private constructor serves the builder, and the public one
 * takes the values directly. Both pass through the private constructor, which keeps scalars as
 * given and stores Members as an unmodifiable copy. equals and hashCode use the same five fields.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.ClubMember;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseMemberList extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;
    public static final List<ClubMember> DEFAULT_MEMBERS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer MemberVersion;

    /**
     * No datatype is given, so each element is written as a nested ClubMember message.
     */
    @ProtoField(tag = 5, label = Message.Label.REPEATED)
    public final List<ClubMember> Members;

    ResponseMemberList(ResponseMemberList$Builder resBuilder)
    {
        this(resBuilder, resBuilder.RequestId, resBuilder.ErrorCode, resBuilder.ClubId, resBuilder.MemberVersion, resBuilder.Members);
    }

    public ResponseMemberList(String requestid, Integer errorcode, Integer clubid, Integer memberversion, List<ClubMember> members) {
        this(new ResponseMemberList$Builder(), requestid, errorcode, clubid, memberversion, members);
    }

    private ResponseMemberList(ResponseMemberList$Builder builder, String requestid, Integer errorcode, Integer clubid, Integer memberversion, List<ClubMember> members) {
        super(builder);
        this.RequestId = requestid;
        this.ErrorCode = errorcode;
        this.ClubId = clubid;
        this.MemberVersion = memberversion;
        // The list is copied, so the message stays the same if the builder's list is edited after
        // build.
        this.Members = immutableCopyOf(members);
    }
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ResponseMemberList)){
            return false;
        }
        ResponseMemberList res = (ResponseMemberList)obj;
        return equals(RequestId, res.RequestId) && equals(ErrorCode, res.ErrorCode) &&
                equals(ClubId, res.ClubId) && equals(MemberVersion, res.MemberVersion) && equals(Members, res.Members);
    }

    /**
     * Example with only ClubId 7 and Members null: 0, 0, 7, then 7*37 = 259, then 259*37+1 = 9584,
     * where the 1 comes from the null list. The result is cached in the inherited hashCode field
     * unless it is 0.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0) {
        int hashCode = RequestId != null ? RequestId.hashCode() : 0;
        hashCode = hashCode * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
        hashCode = hashCode * 37 + (ClubId != null ? ClubId.hashCode() : 0);
        hashCode = hashCode * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
        hashCode = hashCode * 37 + (Members != null ? Members.hashCode() : 1);
        result = hashCode;
        this.hashCode = result;
        }
        return result;
    }
}
