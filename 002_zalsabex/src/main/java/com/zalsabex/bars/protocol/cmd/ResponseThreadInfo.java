/*
 * Holds one immutable Wire protobuf message with a request id, a repeated list of ThreadInfo
 * messages, a nested CursorInfo and an int32 error. Callers set values on the Builder and call
 * build(); the private constructor passes the threads list through immutableCopyOf and keeps the
 * other three references as given. equals compares the four fields in order and hashCode combines
 * them with a multiplier of 37, caching the result in the inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseThreadInfo extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<ThreadInfo> DEFAULT_THREADS = Collections.emptyList();
    /**
     * Left out of construction: a field never set on the builder is null in the built message.
     */
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, label = Label.REPEATED)
    public final List<ThreadInfo> threads;

    @ProtoField(tag = 3)
    public final CursorInfo cursor;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer error;

    private ResponseThreadInfo(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        // The list is the only field that passes through immutableCopyOf; cursor stays the same
        // object reference.
        this.threads = immutableCopyOf(builder.threads);
        this.cursor = builder.cursor;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once; anything that is not a ResponseThreadInfo, null
        // included, fails the instanceof test and returns false.
        if (other == this) return true;
        if (!(other instanceof ResponseThreadInfo)) return false;
        ResponseThreadInfo o = (ResponseThreadInfo) other;
        return equals(requestid, o.requestid)
                && equals(threads, o.threads)
                && equals(cursor, o.cursor)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // A hash of exactly 0 is never treated as computed, so such a message recomputes on each
        // call. Example with only error 1 set: 0, 0, 0, then 0*37+1 = 1.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threads != null ? threads.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseThreadInfo> {

        public ByteString requestid;
        public List<ThreadInfo> threads;
        public CursorInfo cursor;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponseThreadInfo message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            // The list goes through the base builder's copyOf, while cursor remains shared with
            // the source message.
            this.threads = copyOf(message.threads);
            this.cursor = message.cursor;
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder threads(List<ThreadInfo> threads) {
            this.threads = threads;
            return this;
        }

        public Builder cursor(CursorInfo cursor) {
            this.cursor = cursor;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        @Override
        public ResponseThreadInfo build() {
            return new ResponseThreadInfo(this);
        }
    }
}
