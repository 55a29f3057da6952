/*
 * Immutable Wire protobuf message of a bytes field (tag 1) and an int64 field (tag 2). It is built
 * either directly or through UserSaveThread$Builder, whose build() calls the package-private
 * constructor that takes a builder. equals and hashCode cover both fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class UserSaveThread extends Message {

    private static final long serialVersionUID = 0L;
    
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;

    public UserSaveThread(
            ByteString requestid, 
            Long threadid) {
        // Creates an empty builder only to satisfy Message's constructor.
        this(new UserSaveThread$Builder(), requestid, threadid);
    }

    UserSaveThread(UserSaveThread$Builder builder, 
            ByteString requestid, 
            Long threadid) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
    }

    UserSaveThread(UserSaveThread$Builder builder) {
        this(builder, builder.requestid, builder.threadid);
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
        int result = hashCode;
        if (result == 0) {
            // The hash is cached after the first computation; e.g. requestid null and threadid 5L
            // give 0*37+5 = 5, while both null give 0, which is recomputed on every call.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
