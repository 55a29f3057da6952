package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

/**
 * Request to set a thread's flag, identified by the INT64 threadid.
 */
public final class UpdateThreadFlag extends Message {

    private static final long serialVersionUID = 0L;
    
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_FLAG = 0;

    /**
     * Tag numbers fix the wire format; changing them breaks compatibility with existing peers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer flag;

    public UpdateThreadFlag(
            ByteString requestid, 
            Long threadid, 
            Integer flag) {
        this(new UpdateThreadFlag$Builder(), requestid, threadid, flag);
    }

    UpdateThreadFlag(UpdateThreadFlag$Builder builder, 
            ByteString requestid, 
            Long threadid, 
            Integer flag) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
        this.flag = flag;
    }

    /**
     * Carries any unknown fields collected by the builder into the message.
     */
    UpdateThreadFlag(UpdateThreadFlag$Builder builder) {
        this(builder, builder.requestid, builder.threadid, builder.flag);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UpdateThreadFlag)) return false;
        UpdateThreadFlag other = (UpdateThreadFlag) o;
        return equals(requestid, other.requestid)
                && equals(threadid, other.threadid)
                && equals(flag, other.flag);
    }

    @Override
    public final int hashCode() {
        // Cached after the first call; a computed value of zero is never stored as cached.
        int result = hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (flag != null ? flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
