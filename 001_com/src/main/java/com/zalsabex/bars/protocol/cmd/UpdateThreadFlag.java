/*
 * Immutable Wire protobuf message of three optional fields, requestid bytes (tag 1), an int64 (tag
 * 2) and an int32 (tag 3), with a nested Builder. The public constructor and Builder.build() both
 * reach the package-private constructor, which passes a builder to Message and assigns the fields
 * unchanged, nulls included. equals and hashCode cover the same three fields, and the hash is
 * cached once computed.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class UpdateThreadFlag extends Message {

    private static final long serialVersionUID = 0L;
    
    /**
     * Readers can substitute these defaults themselves; nothing here applies them.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_FLAG = 0;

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
        this(new Builder(), requestid, threadid, flag);
    }

    UpdateThreadFlag(Builder builder, 
            ByteString requestid, 
            Long threadid, 
            Integer flag) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
        this.flag = flag;
    }

    UpdateThreadFlag(Builder builder) {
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
        int result = hashCode;
        if (result == 0) {
            // Example: requestid null, threadid 2L and flag 3 give 0, then 0*37+2 = 2, then 2*37+3
            // = 77. Long.hashCode(2L) is 2 because the high word is zero.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (flag != null ? flag.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Copy constructor plus chaining setters; each build() snapshots the current field values into
     * a new message.
     */
    public static final class Builder extends
            Message.Builder<UpdateThreadFlag> {

        public ByteString requestid;
        public Long threadid;
        public Integer flag;

        public Builder() {
        }

        public Builder(UpdateThreadFlag message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.threadid = message.threadid;
            this.flag = message.flag;
        }

        public final Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public final Builder threadid(Long threadid) {
            this.threadid = threadid;
            return this;
        }

        public final Builder flag(Integer flag) {
            this.flag = flag;
            return this;
        }

        @Override
        public final UpdateThreadFlag build() {
            return new UpdateThreadFlag(this);
        }
    }
}
