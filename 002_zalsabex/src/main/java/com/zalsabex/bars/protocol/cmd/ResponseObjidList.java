/*
 * Holds one immutable Wire protobuf message carrying a request id, a repeated list of int64 ids, a
 * nested CursorInfo, an int32 version and an int32 error. The nested Builder collects values
 * through public fields or chained setters, and build() passes it to the private constructor,
 * which reads each builder field once. equals and hashCode walk the five fields in declaration
 * order, and the hash is stored in the inherited hashCode field the first time it comes out
 * non-zero.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseObjidList extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<Long> DEFAULT_OBJIDS = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = 0;
    /**
     * The constructor applies none of these DEFAULT_ values; a field not set on the builder stays
     * null in the message.
     */
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    /**
     * Repeated INT64, so each id is boxed as a Long in the list.
     */
    @ProtoField(tag = 2, type = Datatype.INT64, label = Label.REPEATED)
    public final List<Long> objids;

    @ProtoField(tag = 3)
    public final CursorInfo cursor;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer version;

    @ProtoField(tag = 5, type = Datatype.INT32)
    public final Integer error;

    private ResponseObjidList(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        // Only the list passes through immutableCopyOf; cursor keeps the same object reference the
        // builder held.
        this.objids = immutableCopyOf(builder.objids);
        this.cursor = builder.cursor;
        this.version = builder.version;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseObjidList)) return false;
        ResponseObjidList o = (ResponseObjidList) other;
        // The && chain stops at the first field that differs, so later fields are not compared
        // after a mismatch.
        return equals(requestid, o.requestid)
                && equals(objids, o.objids)
                && equals(cursor, o.cursor)
                && equals(version, o.version)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example with version 2, error 1 and the rest null: 0 for requestid, 0 after objids, 0
        // after cursor, then 0*37+2 = 2, then 2*37+1 = 75, which is cached. The products wrap on
        // overflow as int arithmetic does.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (objids != null ? objids.hashCode() : 0);
            result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseObjidList> {

        public ByteString requestid;
        public List<Long> objids;
        public CursorInfo cursor;
        public Integer version;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponseObjidList message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            // The list is taken through the base builder's copyOf, while cursor and the scalar
            // fields are assigned directly.
            this.objids = copyOf(message.objids);
            this.cursor = message.cursor;
            this.version = message.version;
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        /**
         * Stores the caller's list reference as is; the list is only processed when the message
         * constructor runs.
         */
        public Builder objids(List<Long> objids) {
            this.objids = objids;
            return this;
        }

        public Builder cursor(CursorInfo cursor) {
            this.cursor = cursor;
            return this;
        }

        public Builder version(Integer version) {
            this.version = version;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        @Override
        public ResponseObjidList build() {
            return new ResponseObjidList(this);
        }
    }
}
