/*
 * Holds one immutable Wire protobuf message with a request id, an int32 version, a nested
 * RecommendedInfo and an int32 error. Unlike the list-bearing responses in this package, it has no
 * repeated field, so the private constructor assigns all four builder fields directly. The Builder
 * is filled through public fields or chained setters and build() creates the message; equals and
 * hashCode read the fields in declaration order, and the hash is cached in the inherited hashCode
 * field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseRecommended extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_VERSION = 0;
    /**
     * The constructor never substitutes these, so a version or error not set on the builder is
     * null, not 0.
     */
    public static final Integer DEFAULT_ERROR = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer version;

    /**
     * Tag 3 holds a nested message; the field keeps the builder's reference, so the same
     * RecommendedInfo object is shared between builder and message.
     */
    @ProtoField(tag = 3)
    public final RecommendedInfo info;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer error;

    private ResponseRecommended(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.version = builder.version;
        this.info = builder.info;
        this.error = builder.error;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ResponseRecommended)) return false;
        ResponseRecommended o = (ResponseRecommended) other;
        return equals(requestid, o.requestid)
                && equals(version, o.version)
                && equals(info, o.info)
                && equals(error, o.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example with version 4, error 0 and the rest null: 0 for requestid, then 0*37+4 = 4,
        // then 4*37+0 = 148 for info, then 148*37+0 = 5476, which is cached.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (version != null ? version.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseRecommended> {

        public ByteString requestid;
        public Integer version;
        public RecommendedInfo info;
        public Integer error;

        public Builder() {
        }

        public Builder(ResponseRecommended message) {
            super(message);
            // A null source gives a builder with all four fields null after the base constructor.
            if (message == null) return;
            this.requestid = message.requestid;
            this.version = message.version;
            this.info = message.info;
            this.error = message.error;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder version(Integer version) {
            this.version = version;
            return this;
        }

        public Builder info(RecommendedInfo info) {
            this.info = info;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        @Override
        public ResponseRecommended build() {
            return new ResponseRecommended(this);
        }
    }
}
