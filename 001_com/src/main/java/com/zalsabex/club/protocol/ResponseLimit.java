/*
 * Immutable protobuf message of one string and seven INT32 fields, created by
 * ResponseLimit$Builder or by the public constructor. Both routes reach the private constructor,
 * which stores each value as given without applying the DEFAULT_ constants. equals compares all
 * eight fields in tag order, and hashCode folds them with a factor of 37 and caches the result in
 * the hashCode field inherited from Message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseLimit extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Zero and empty-string defaults. Each of these values hashes to 0, so a message holding only
     * them hashes to 0.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    public static final Integer DEFAULT_CREATELIMIT = 0;
    public static final Integer DEFAULT_JOINLIMIT = 0;
    public static final Integer DEFAULT_CREATEUSED = 0;
    public static final Integer DEFAULT_JOINUSED = 0;
    public static final Integer DEFAULT_MEMBERMAX = 0;
    public static final Integer DEFAULT_USERFLAG = 0;

    /**
     * Tags 1 to 8 follow declaration order and fix each field's identity on the wire.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer CreateLimit;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer JoinLimit;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer CreateUsed;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer JoinUsed;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer MemberMax;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer UserFlag;

    ResponseLimit(ResponseLimit$Builder resBuilder)
    {
        this(resBuilder, resBuilder.RequestId, resBuilder.ErrorCode, resBuilder.CreateLimit, resBuilder.JoinLimit, resBuilder.CreateUsed, resBuilder.JoinUsed, resBuilder.MemberMax, resBuilder.UserFlag);
    }

    /**
     * Value constructor. A fresh, empty builder goes to the base class, so nothing from an earlier
     * builder carries over.
     */
    public ResponseLimit(String requestid, Integer errorcode, Integer createlimit, Integer joinlimit, Integer createused, Integer joinused, Integer membermax, Integer userflag) {
        this(new ResponseLimit$Builder(), requestid, errorcode, createlimit, joinlimit, createused, joinused, membermax, userflag);
    }

    private ResponseLimit(ResponseLimit$Builder builder, String requestid, Integer errorcode, Integer createlimit, Integer joinlimit, Integer createused, Integer joinused, Integer membermax, Integer userflag) {
        super(builder);
        this.RequestId = requestid;
        this.ErrorCode = errorcode;
        this.CreateLimit = createlimit;
        this.JoinLimit = joinlimit;
        this.CreateUsed = createused;
        this.JoinUsed = joinused;
        this.MemberMax = membermax;
        this.UserFlag = userflag;
    }
    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ResponseLimit)){
            return false;
        }
        ResponseLimit res = (ResponseLimit)obj;
        return equals(RequestId, res.RequestId) && equals(ErrorCode, res.ErrorCode) &&
                equals(CreateLimit, res.CreateLimit) && equals(JoinLimit, res.JoinLimit) && equals(CreateUsed, res.CreateUsed) &&
                equals(JoinUsed, res.JoinUsed) && equals(MemberMax, res.MemberMax) && equals(UserFlag, res.UserFlag);
    }

    /**
     * A cached 0 means not yet computed, so a message whose hash really is 0 recomputes on every
     * call, for example one with all fields null, or all zero and empty.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0) {
        // Example with CreateLimit 3, JoinLimit 1 and the rest 0 or null: 0, 0, 3, then 3*37+1 =
        // 112, then 4144, 153328, 5673136 and 209906032. Larger values overflow int and wrap
        // without error.
        int hashCode = RequestId != null ? RequestId.hashCode() : 0;
        hashCode = hashCode * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
        hashCode = hashCode * 37 + (CreateLimit != null ? CreateLimit.hashCode() : 0);
        hashCode = hashCode * 37 + (JoinLimit != null ? JoinLimit.hashCode() : 0);
        hashCode = hashCode * 37 + (CreateUsed != null ? CreateUsed.hashCode() : 0);
        hashCode = hashCode * 37 + (JoinUsed != null ? JoinUsed.hashCode() : 0);
        hashCode = hashCode * 37 + (MemberMax != null ? MemberMax.hashCode() : 0);
        hashCode = hashCode * 37 + (UserFlag != null ? UserFlag.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
        }
        return result;
    }
}
