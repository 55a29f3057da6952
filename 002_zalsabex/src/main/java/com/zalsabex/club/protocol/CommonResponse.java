/*
 * Immutable protocol-buffer message of six public final fields with @ProtoField tags 1 to 6, built
 * only from CommonResponse$Builder; equals and hashCode both cover every field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommonResponse extends Message {

    /**
     * Defaults for absent fields. The constructor copies builder values unchanged, so an unset
     * field is null rather than one of these.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Long DEFAULT_MSGID = Long.valueOf(0);
    public static final Integer DEFAULT_OPT = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClubId;

    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long MsgId;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Opt;

    /**
     * Package-private; UserIds is the only field passed through immutableCopyOf, and the others
     * are assigned as they are.
     */
    CommonResponse(CommonResponse$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.ClubId = builder.ClubId;
        this.UserIds = immutableCopyOf(builder.UserIds);
        this.MsgId = builder.MsgId;
        this.Opt = builder.Opt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CommonResponse)) return false;
        CommonResponse o = (CommonResponse) obj;
        // The instanceof test rejects null and other types before the && chain compares fields in
        // tag order, stopping at the first mismatch.
        return equals(RequestId, o.RequestId) && equals(ErrorCode, o.ErrorCode) && equals(ClubId, o.ClubId) && equals(UserIds, o.UserIds) && equals(MsgId, o.MsgId) && equals(Opt, o.Opt);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // A fold over six fields, multiplying by 37 and then adding, with null counted as 0. A
        // response with only Opt = 3 gives 3, and one with only MsgId = 1 gives 1 times 37 = 37. A
        // result of 0 is not cached and is recomputed on each call.
        return result != 0 ? result : (hashCode = ((((((RequestId != null ? RequestId.hashCode() : 0) * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0)) * 37 + (ClubId != null ? ClubId.hashCode() : 0)) * 37 + (UserIds != null ? UserIds.hashCode() : 0)) * 37 + (MsgId != null ? MsgId.hashCode() : 0)) * 37 + (Opt != null ? Opt.hashCode() : 0)));
    }

}
