/*
 * Immutable Wire protobuf message with three fields: requestid as bytes, threadid as int64 and
 * type as int32. The nested Builder collects them through chained setters, and build() uses the
 * builder constructor, which reads the three values and passes the builder on to Message. The
 * public constructor takes the same path with a new empty builder. equals and the cached hashCode
 * consider only these three fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class CreateLike extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These are the protobuf defaults for the three fields; unset builder fields remain null in
     * the built message.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long threadid;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer type;

    public CreateLike(ByteString requestid, Long threadid, Integer type) {
        this(new Builder(), requestid, threadid, type);
    }

    CreateLike(Builder builder, ByteString requestid, Long threadid, Integer type) {
        super(builder);
        this.requestid = requestid;
        this.threadid = threadid;
        this.type = type;
    }

    CreateLike(Builder builder) {
        this(builder, builder.requestid, builder.threadid, builder.type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CreateLike)) {
            return false;
        }
        CreateLike other = (CreateLike) obj;
        return equals(this.requestid, other.requestid)
                && equals(this.threadid, other.threadid)
                && equals(this.type, other.type);
    }

    @Override
    public final int hashCode() {
        int code = hashCode;
        // Example with threadid 7L and type 1: 0, then 7, then 7*37+1 = 260, which is then cached.
        // A zero result is never treated as cached, so it is recomputed on each call.
        if (code == 0) {
            code = (requestid != null ? requestid.hashCode() : 0);
            code = code * 37 + (threadid != null ? threadid.hashCode() : 0);
            code = code * 37 + (type != null ? type.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

    public static final class Builder extends Message.Builder<CreateLike> {

        public ByteString requestid;
        public Long threadid;
        public Integer type;

        public Builder() {
        }

        public Builder(CreateLike message) {
            super(message);
            // After super(message), a null message returns here with all three fields left null.
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.threadid = message.threadid;
            this.type = message.type;
        }

        public final Builder requestid(ByteString value) {
            this.requestid = value;
            return this;
        }

        public final Builder threadid(Long value) {
            this.threadid = value;
            return this;
        }

        public final Builder type(Integer value) {
            this.type = value;
            return this;
        }

        @Override
        public final CreateLike build() {
            return new CreateLike(this);
        }

    }
}
