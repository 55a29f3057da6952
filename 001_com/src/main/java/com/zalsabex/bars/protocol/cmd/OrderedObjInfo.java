/*
 * Immutable Wire message pairing int64 objid and superiorid with an int32 rank. It is created
 * either by OrderedObjInfo$Builder.build() or by the public constructor, which uses a fresh
 * builder. equals and hashCode use only these three fields, and the hash is cached in the
 * inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OrderedObjInfo extends Message {
    private static final long serialVersionUID = 0;

    public static final Long DEFAULT_OBJID = Long.valueOf(0);

    public static final Integer DEFAULT_RANK = Integer.valueOf(0);

    public static final Long DEFAULT_SUPERIORID = Long.valueOf(0);

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long objid;

    /**
     * No ordering rule is enforced on rank here; any int value, negative or null, is accepted.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer rank;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long superiorid;

    public OrderedObjInfo(Long objid, Integer rank, Long superiorid) {
        this(new OrderedObjInfo$Builder(), objid, rank, superiorid);
    }

    OrderedObjInfo(OrderedObjInfo$Builder builder, Long objid, Integer rank, Long superiorid) {
        super(builder);
        this.objid = objid;
        this.rank = rank;
        this.superiorid = superiorid;
    }

    OrderedObjInfo(OrderedObjInfo$Builder builder) {
        this(builder, builder.objid, builder.rank, builder.superiorid);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderedObjInfo)) {
            return false;
        }
        OrderedObjInfo other = (OrderedObjInfo) obj;
        if (equals(objid, other.objid) && equals(rank, other.rank) && equals(superiorid, other.superiorid)) {
            return true;
        }
        return false;
    }

    /**
     * Null fields contribute 0, and i starts at 0, so a null superiorid adds nothing. Example:
     * objid 1L, rank 2 and a null superiorid give 1*37 + 2 = 39, then 39*37 = 1443, plus 0 = 1443.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            if (objid != null) {
                hashCode = objid.hashCode();
            } else {
                hashCode = 0;
            }
            result = (hashCode * 37) + (rank != null ? rank.hashCode() : 0);
            result = result * 37;
            if (superiorid != null) {
                i = superiorid.hashCode();
            }
            result += i;
            this.hashCode = result;
        }
        return result;
    }
}
