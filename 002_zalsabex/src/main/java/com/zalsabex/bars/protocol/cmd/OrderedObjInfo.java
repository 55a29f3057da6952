/*
 * Carries one ranked entry as a protobuf message: an int64 objid, an int32 rank and an int64
 * superiorid, filled through the nested Builder and frozen by build(). OrderedObjList holds a
 * repeated list of these entries.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;

public final class OrderedObjInfo extends Message {

    /**
     * Defaults are declared, but build() leaves unset fields null rather than substituting these
     * values.
     */
    public static final Long DEFAULT_OBJID = 0L;
    public static final Integer DEFAULT_RANK = 0;
    public static final Long DEFAULT_SUPERIORID = 0L;

    @ProtoField(tag = 1, type = INT64)
    public final Long objid;

    @ProtoField(tag = 2, type = INT32)
    public final Integer rank;

    @ProtoField(tag = 3, type = INT64)
    public final Long superiorid;

    private OrderedObjInfo(Builder builder) {
        super(builder);
        this.objid = builder.objid;
        this.rank = builder.rank;
        this.superiorid = builder.superiorid;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderedObjInfo)) return false;
        OrderedObjInfo o = (OrderedObjInfo) other;
        // Rank takes part in equality, so the same objid at two different ranks gives unequal
        // messages.
        return equals(objid, o.objid)
                && equals(rank, o.rank)
                && equals(superiorid, o.superiorid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash combines the fields in declaration order with multiplier 37, and int
            // overflow simply wraps. Example: objid 1, rank 3 and superiorid null gives 1, then
            // 1*37+3=40, then 40*37+0=1480.
            result = objid != null ? objid.hashCode() : 0;
            result = result * 37 + (rank != null ? rank.hashCode() : 0);
            result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderedObjInfo> {

        public Long objid;
        public Integer rank;
        public Long superiorid;

        public Builder() {
        }

        public Builder(OrderedObjInfo message) {
            super(message);
            if (message == null) return;
            this.objid = message.objid;
            this.rank = message.rank;
            this.superiorid = message.superiorid;
        }

        /**
         * Each setter returns the same Builder, so calls can be chained before build().
         */
        public final Builder objid(Long objid) {
            this.objid = objid;
            return this;
        }

        public final Builder rank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public final Builder superiorid(Long superiorid) {
            this.superiorid = superiorid;
            return this;
        }

        @Override
        public final OrderedObjInfo build() {
            return new OrderedObjInfo(this);
        }
    }
}
