/*
 * Immutable Wire protobuf message with five optional fields: three 32-bit ints under tags 1 to 3
 * and two 64-bit longs under tags 4 and 5. A Builder gathers values through chained setters or by
 * copying an existing message. build() passes it to the package-private constructor, which copies
 * each field as is. equals and the cached hashCode use the same five fields, so equal messages
 * always hash alike.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DailyInfo extends Message {

    /**
     * The constructor never applies these defaults; any field not set in the builder is null in
     * the message.
     */
    public static final Integer DEFAULT_ID = 0;
    public static final Integer DEFAULT_COUNTRY = 0;
    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;

    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer id;

    @ProtoField(tag = 2, type = Datatype.INT32)
    public final Integer country;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer barid;

    /**
     * The two ids here are 64-bit, so they accept values outside the int range that the three
     * fields above can hold.
     */
    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long postid;

    DailyInfo(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.country = builder.country;
        this.barid = builder.barid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DailyInfo)) return false;
        DailyInfo o = (DailyInfo) other;
        // Compares all five fields in declaration order and stops at the first mismatch.
        return equals(id, o.id)
                && equals(country, o.country)
                && equals(barid, o.barid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid);
    }

    @Override
    public final int hashCode() {
        // Zero means the hash is not yet cached. Example: id 1 with the rest null gives 1 * 37 *
        // 37 * 37 * 37 = 1874161.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (barid != null ? barid.hashCode() : 0);
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DailyInfo> {

        public Integer id;
        public Integer country;
        public Integer barid;
        public Long threadid;
        public Long postid;

        public Builder() {
        }

        /**
         * A null message returns right after super, leaving all five builder fields null.
         */
        public Builder(DailyInfo message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.country = message.country;
            this.barid = message.barid;
            this.threadid = message.threadid;
            this.postid = message.postid;
        }

        public final Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public final Builder country(Integer country) {
            this.country = country;
            return this;
        }

        public final Builder barid(Integer barid) {
            this.barid = barid;
            return this;
        }

        public final Builder threadid(Long threadid) {
            this.threadid = threadid;
            return this;
        }

        public final Builder postid(Long postid) {
            this.postid = postid;
            return this;
        }

        @Override
        public final DailyInfo build() {
            return new DailyInfo(this);
        }
    }
}
