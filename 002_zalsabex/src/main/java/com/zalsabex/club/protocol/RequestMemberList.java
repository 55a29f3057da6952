/*
 * Immutable request for a club's member list, carrying a request id, a club id and a member
 * version copied unchanged from RequestMemberList$Builder. Equality and hashing cover all three
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestMemberList extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;
    public static final Integer DEFAULT_MEMBERVERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    /**
     * Encoded as INT32 under tag 3; DEFAULT_MEMBERVERSION gives 0 as the fallback when the field
     * is null.
     */
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer MemberVersion;

    RequestMemberList(RequestMemberList$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
        this.MemberVersion = builder.MemberVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestMemberList)) return false;
        RequestMemberList o = (RequestMemberList) other;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId)
                && equals(MemberVersion, o.MemberVersion);
    }

    @Override
    public int hashCode() {
        // With RequestId null, ClubId 2 and MemberVersion 5, the hash is (0*37 + 2)*37 + 5 = 79. A
        // result of 0 is never cached, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
