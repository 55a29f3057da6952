/*
 * Immutable Wire protobuf message for a generic reply: request id, error code, club id, a repeated
 * list of user ids, a message id and an Opt value. It is built either from CommonResponse$Builder
 * or from the public six-argument constructor, which supplies an empty builder, and both reach the
 * constructor that assigns the fields. equals and hashCode walk the fields in tag order, and the
 * hash is cached in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CommonResponse extends Message {
    /**
     * Defaults are zero for the numbers, an empty list for UserIds and an empty string for
     * RequestId.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Long DEFAULT_MSGID = Long.valueOf(0L);
    public static final Integer DEFAULT_OPT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer ClubId;
    @ProtoField(
        tag = 4,
        type = Datatype.INT32,
        label = Label.REPEATED
    )
    public final List<Integer> UserIds;
    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long MsgId;
    @ProtoField(tag = 6, type = Datatype.INT32)
    public final Integer Opt;

    /**
     * super(builder) follows the field assignments, since the this() call must come first.
     */
    CommonResponse(CommonResponse$Builder builder) {
        this(builder, builder.RequestId, builder.ErrorCode, builder.ClubId, builder.UserIds, builder.MsgId, builder.Opt);
    }

    public CommonResponse(String requestId, Integer errorCode, Integer clubId, List<Integer> userIds, Long msgId, Integer opt) {
        this(new CommonResponse$Builder(), requestId, errorCode, clubId, userIds, msgId, opt);
    }

    CommonResponse(CommonResponse$Builder builder, String requestId, Integer errorCode, Integer clubId, List<Integer> userIds, Long msgId, Integer opt) {
        super(builder);
        this.RequestId = requestId;
        this.ErrorCode = errorCode;
        this.ClubId = clubId;
        // UserIds alone goes through immutableCopyOf, and the other values are stored as passed.
        this.UserIds = immutableCopyOf(userIds);
        this.MsgId = msgId;
        this.Opt = opt;
    }

    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof CommonResponse)) {
            return false;
        } else {
            CommonResponse response = (CommonResponse)other;
            // Equal only when all six fields match under Message's two-argument equals helper.
            return this.equals(this.RequestId, response.RequestId) && this.equals(this.ErrorCode, response.ErrorCode) && this.equals(this.ClubId, response.ClubId) && this.equals(this.UserIds, response.UserIds) && this.equals(this.MsgId, response.MsgId) && this.equals(this.Opt, response.Opt);
        }
    }

    /**
     * Adds each field's hash and multiplies by 37, with Opt added last. The locals result, partial
     * and fieldHash swap roles from step to step, so trace each assignment before editing. A null
     * field counts 0, except a null UserIds, which counts 1. Example with every field null: 0, 0,
     * 0, then (0 + 1) * 37 = 37 for UserIds, (37 + 0) * 37 = 1369 for MsgId, plus 0 for Opt,
     * giving 1369.
     */
    public final int hashCode() {
        int result = this.hashCode;
        // 0 marks a hash not yet computed, so a response whose hash comes out as 0 is recomputed
        // on each call.
        if(result == 0) {
            int lastHash = 0;
            int fieldHash;
            int partial;
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.ErrorCode != null) {
                fieldHash = this.ErrorCode.hashCode();
            } else {
                fieldHash = 0;
            }

            result = (fieldHash + partial) * 37;
            if(this.ClubId != null) {
                fieldHash = this.ClubId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (result + fieldHash) * 37;
            if(this.UserIds != null) {
                result = this.UserIds.hashCode();
            } else {
                result = 1;
            }

            fieldHash = (partial + result) * 37;
            if(this.MsgId != null) {
                result = this.MsgId.hashCode();
            } else {
                result = 0;
            }

            result = (fieldHash + result) * 37;
            if(this.Opt != null) {
                lastHash = this.Opt.hashCode();
            }

            this.hashCode = lastHash + result;
            result = this.hashCode;
        }

        return result;
    }
}
