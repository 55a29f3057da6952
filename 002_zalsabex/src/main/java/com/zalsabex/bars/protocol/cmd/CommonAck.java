/*
 * Carries requestid, objid, error and data as a Wire protobuf message with final fields. It is
 * built through the nested Builder, whose build() hands itself to the package-private constructor.
 * equals compares the four fields, and hashCode mixes them with a factor of 37 and caches a
 * nonzero result in the inherited hashCode field. Nothing here checks or interprets error, and a
 * field that is never set stays null rather than taking its DEFAULT_ value.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommonAck extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_OBJID = 0L;
    public static final Integer DEFAULT_ERROR = 0;
    public static final Long DEFAULT_DATA = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    /**
     * objid and data are INT64 fields held as Longs, while error is INT32 and held as an Integer.
     * Passing a Long to the error setter does not compile.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long objid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer error;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long data;

    CommonAck(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.objid = builder.objid;
        this.error = builder.error;
        this.data = builder.data;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommonAck)) return false;
        CommonAck o = (CommonAck)other;
        return equals(requestid, o.requestid)
                && equals(objid, o.objid)
                && equals(error, o.error)
                && equals(data, o.data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: requestid null, objid 7, error 0 and data null give 0, then 7, then 7*37+0
            // = 259, then 259*37+0 = 9583.
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (objid != null ? objid.hashCode() : 0);
            result = result * 37 + (error != null ? error.hashCode() : 0);
            result = result * 37 + (data != null ? data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommonAck> {

        public ByteString requestid;
        public Long objid;
        public Integer error;
        public Long data;

        public Builder() {
            super();
        }

        /**
         * An existing ack can be copied and edited, e.g. new Builder(ack).error(1).build(). A null
         * argument gives an empty Builder.
         */
        public Builder(CommonAck message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.objid = message.objid;
            this.error = message.error;
            this.data = message.data;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder objid(Long objid) {
            this.objid = objid;
            return this;
        }

        public Builder error(Integer error) {
            this.error = error;
            return this;
        }

        public Builder data(Long data) {
            this.data = data;
            return this;
        }

        @Override
        public CommonAck build() {
            return new CommonAck(this);
        }
    }
}
