/*
 * Immutable protobuf message with four scalar fields, created either from values or by
 * UserSavedThread$Builder.build(), which calls the builder constructor here. Both public routes
 * end in the package-private constructor, which passes a builder to the Message base and then
 * assigns the final fields. equals and hashCode cover all four fields, so messages with equal
 * values behave as the same map key.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserSavedThread extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Long DEFAULT_THREADID = Long.valueOf(0);
    public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
    /**
     * The tag numbers fix each field's slot in the encoded form, so renumbering one would make
     * older encoded data decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;
  
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
  
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer timestamp;
  
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer status;

    /**
     * The value-only form has no builder of its own, so it passes a fresh, empty one to the base
     * constructor.
     */
    public UserSavedThread(Integer userid, Long threadid, Integer timestamp, Integer status) {
        this(new UserSavedThread$Builder(), userid, threadid, timestamp, status);
    }

    UserSavedThread(UserSavedThread$Builder builder, Integer userid, Long threadid, Integer timestamp, Integer status) {
        super(builder);
        // Values are stored as given, so a null argument stays null and does not take the matching
        // DEFAULT_ constant.
        this.userid = userid;
        this.threadid = threadid;
        this.timestamp = timestamp;
        this.status = status;
    }

    /**
     * super(builder) hands the builder to the Message base before build returns the message.
     */
    UserSavedThread(UserSavedThread$Builder builder) {
        this(builder, builder.userid, builder.threadid, builder.timestamp, builder.status);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSavedThread)) return false;
        UserSavedThread thread = (UserSavedThread) other;
        return equals(userid, thread.userid) && equals(threadid, thread.threadid)
                && equals(timestamp, thread.timestamp) && equals(status, thread.status);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation
        int result = this.hashCode;
        if (result == 0) {
            // Worked example: userid 1, threadid 2, timestamp 3 and status 4 give 1, then
            // 1*37+2=39, then 39*37+3=1446, then 1446*37+4=53506. A total of 0, as when all fields
            // are null or zero, is recomputed on every call.
            result = userid != null ? userid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
