/*
 * Holds the requestid, barid and timezone of a Wire protobuf message in final fields. The nested
 * Builder collects the values, and build() hands the Builder to the package-private constructor,
 * which copies all three fields. equals compares the three fields, and hashCode folds them with a
 * factor of 37 and caches the result in the inherited hashCode field. A field that is never set
 * stays null, because nothing here applies the DEFAULT_ constants.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Checkin extends Message {

    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_TIMEZONE = 0;

    /**
     * Tag numbers and datatypes, not the Java names, decide the encoded form. Changing either one
     * breaks decoding for any peer built on the old schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer timezone;

    Checkin(Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.barid = builder.barid;
        this.timezone = builder.timezone;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Checkin)) return false;
        Checkin o = (Checkin)other;
        return equals(requestid, o.requestid)
                && equals(barid, o.barid)
                && equals(timezone, o.timezone);
    }

    @Override
    public int hashCode() {
        // A cached value of zero means the hash is not computed yet. Example: requestid null,
        // barid 5 and timezone 8 give 0, then 0*37+5 = 5, then 5*37+8 = 193. A message whose hash
        // really is 0, such as one with every field null, is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (barid != null ? barid.hashCode() : 0);
            result = result * 37 + (timezone != null ? timezone.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Checkin> {

        public ByteString requestid;
        public Integer barid;
        public Integer timezone;

        public Builder() {
            super();
        }

        public Builder(Checkin message) {
            super(message);
            if (message == null) return;
            this.requestid = message.requestid;
            this.barid = message.barid;
            this.timezone = message.timezone;
        }

        public Builder requestid(ByteString requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public Builder timezone(Integer timezone) {
            this.timezone = timezone;
            return this;
        }

        @Override
        public Checkin build() {
            return new Checkin(this);
        }
    }
}
