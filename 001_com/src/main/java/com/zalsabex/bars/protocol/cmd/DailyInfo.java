/*
 * Immutable Wire protobuf message made of three optional int32 fields and two optional int64
 * fields. It is built from the public constructor or from the separate DailyInfo$Builder, whose
 * build() calls the package-private constructor. Both paths end in the private constructor that
 * stores the values. Equality covers all five fields, and the hash is cached on the instance once
 * it is nonzero.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DailyInfo extends Message {

    private static final long serialVersionUID = 0;

    /**
     * The constructors do not put these in place of null, so unset fields stay null and readers
     * apply these defaults themselves.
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

    @ProtoField(tag = 4, type = Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 5, type = Datatype.INT64)
    public final Long postid;

    public DailyInfo(Integer id, Integer country, Integer barid, Long threadid, Long postid) {
        // The fresh builder only satisfies the base-class constructor; all five values come from
        // the arguments, in tag order.
        this(new DailyInfo$Builder(), id, country, barid, threadid, postid);
    }

    private DailyInfo(DailyInfo$Builder builder, Integer id, Integer country, Integer barid, Long threadid, Long postid) {
        super(builder);
        this.id = id;
        this.country = country;
        this.barid = barid;
        this.threadid = threadid;
        this.postid = postid;
    }

    DailyInfo(DailyInfo$Builder builder) {
        // Used by DailyInfo$Builder.build(), it captures the builder's current values, so later
        // setter calls do not change this message.
        this(builder, builder.id, builder.country, builder.barid, builder.threadid, builder.postid);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DailyInfo)) return false;
        DailyInfo o = (DailyInfo) other;
        // Every field must match under the base class's null-tolerant equals helper.
        return equals(id, o.id)
                && equals(country, o.country)
                && equals(barid, o.barid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Fields fold in tag order, each step being result*37 plus the field's hash. A Long hashes
        // as its high and low 32 bits XORed, so threadid 5 adds 5. An all-zero or all-null message
        // gives 0, which is never cached.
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
}
