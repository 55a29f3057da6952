package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import d.j;

/**
 * Request to save a thread for a user, identified only by the request id and threadid.
 */
public final class UserSaveThread extends Message {

    private static final long serialVersionUID = 0L;
    
    public static final j DEFAULT_REQUESTID = j.b;
    public static final Long DEFAULT_THREADID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final j requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;

    public UserSaveThread(
            j requestid, 
            Long threadid) {
        this.requestid = requestid;
        this.threadid = threadid;
    }

    /**
     * Keeps any unknown fields from the builder on the built message.
     */
    UserSaveThread(UserSaveThread$Builder builder) {
        this(builder.requestid, builder.threadid);
        setBuilder(builder);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserSaveThread)) return false;
        UserSaveThread other = (UserSaveThread) o;
        return equals(requestid, other.requestid)
                && equals(threadid, other.threadid);
    }

    @Override
    public final int hashCode() {
        // Zero marks the cache as empty, so a zero hash is recomputed each time.
        int result = hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
