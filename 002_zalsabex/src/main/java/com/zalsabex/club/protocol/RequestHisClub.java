/*
 * Immutable request carrying a request id, a user id and two Boolean options, IncApply and
 * IncludeInvisiable. It is created from RequestHisClub$Builder, and equality and hashing cover all
 * four fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestHisClub extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    /**
     * False is the default for both flags. Because the constructor copies builder values
     * unchanged, a null flag adds 0 to hashCode while false adds 1237, so the two produce
     * different hashes.
     */
    public static final Boolean DEFAULT_INCAPPLY = false;
    public static final Boolean DEFAULT_INCLUDEINVISIABLE = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Userid;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public final Boolean IncApply;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean IncludeInvisiable;

    RequestHisClub(RequestHisClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Userid = builder.Userid;
        this.IncApply = builder.IncApply;
        this.IncludeInvisiable = builder.IncludeInvisiable;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RequestHisClub)) return false;
        RequestHisClub o = (RequestHisClub) other;
        return equals(RequestId, o.RequestId)
                && equals(Userid, o.Userid)
                && equals(IncApply, o.IncApply)
                && equals(IncludeInvisiable, o.IncludeInvisiable);
    }

    @Override
    public int hashCode() {
        // Terms are folded left to right with multiplier 37. With only IncApply true, the steps
        // give 0, 0, 1231, then 1231*37 = 45547, which is cached.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (Userid != null ? Userid.hashCode() : 0);
            result = result * 37 + (IncApply != null ? IncApply.hashCode() : 0);
            result = result * 37 + (IncludeInvisiable != null ? IncludeInvisiable.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
