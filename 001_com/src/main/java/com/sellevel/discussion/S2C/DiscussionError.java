/*
 * Error reply carrying an error code and, optionally, the discussion it concerns. It is a Wire
 * protobuf message whose two fields come from DiscussionError$Builder, and both fields take part
 * in equals and hashCode.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 错误返回的错误信息
public final class DiscussionError extends Message {

    /**
     * The constructor does not substitute these defaults, so a missing DiscussionId is null, not
     * 0.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_ERRORCODE = 0;

    // 讨论Id
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long DiscussionId;

    // 错误码
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ErrorCode;

    DiscussionError(DiscussionError$Builder builder) {
        super(builder);
        this.DiscussionId = builder.DiscussionId;
        this.ErrorCode = builder.ErrorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DiscussionError)) return false;
        DiscussionError o = (DiscussionError)other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(ErrorCode, o.ErrorCode);
    }

    @Override
    public final int hashCode() {
        // The hash is cached and rebuilt while it is 0. DiscussionId null with ErrorCode 4 gives
        // 0*37+4=4, and DiscussionId 2L with ErrorCode 4 gives 2*37+4=78.
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
