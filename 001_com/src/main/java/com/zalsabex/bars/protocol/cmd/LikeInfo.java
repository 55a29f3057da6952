/*
 * Immutable Wire protobuf message with three optional int32 fields and one optional int64 field.
 * It is built from the public constructor or from the separate LikeInfo$Builder via the
 * package-private constructor, and both routes finish in the private constructor that stores the
 * values. Equality covers every field, and the hash is cached once nonzero.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LikeInfo extends Message {

    private static final long serialVersionUID = 0;

    public static final Integer DEFAULT_BARID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_ADDTIME = 0;
    public static final Integer DEFAULT_USERID = 0;

    /**
     * Tag order is barid, threadid, addtime, userid, and the constructors take their arguments in
     * that same order. Threadid alone is int64.
     */
    @ProtoField(tag = 1, type = Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public final Integer userid;

    /**
     * The new builder only satisfies the base-class constructor; its fields are not read.
     */
    public LikeInfo(Integer barid, Long threadid, Integer addtime, Integer userid) {
        this(new LikeInfo$Builder(), barid, threadid, addtime, userid);
    }

    private LikeInfo(LikeInfo$Builder builder, Integer barid, Long threadid, Integer addtime, Integer userid) {
        super(builder);
        this.barid = barid;
        this.threadid = threadid;
        this.addtime = addtime;
        this.userid = userid;
    }

    LikeInfo(LikeInfo$Builder builder) {
        this(builder, builder.barid, builder.threadid, builder.addtime, builder.userid);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LikeInfo)) return false;
        LikeInfo o = (LikeInfo) other;
        // All four fields must match under the base class's null-tolerant equals helper.
        return equals(barid, o.barid)
                && equals(threadid, o.threadid)
                && equals(addtime, o.addtime)
                && equals(userid, o.userid);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // Example: barid 1, threadid 2, addtime 0 and userid 0 give ((1*37+2)*37+0)*37+0 = 53391.
        // Null fields add 0 at their step.
        if (result == 0) {
            result = barid != null ? barid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
