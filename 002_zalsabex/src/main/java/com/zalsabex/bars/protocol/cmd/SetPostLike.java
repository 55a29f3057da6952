/*
 * Immutable Wire protobuf request that names a post by an int64 thread id and an int64 post id,
 * plus a request id and two bool flags, isremove and noneednoti. It is produced by
 * SetPostLike$Builder, and equals and hashCode walk the five fields in tag order.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

final public class SetPostLike extends Message {

    /**
     * The constructor does not fall back to these defaults, so an unset flag is null in the
     * message rather than false.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Long DEFAULT_POSTID = 0L;
    public static final Boolean DEFAULT_ISREMOVE = false;
    public static final Boolean DEFAULT_NONEEDNOTI = false;

    @ProtoField(tag=1, type=Datatype.BYTES)
    public final ByteString requestid;

    @ProtoField(tag=2, type=Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag=3, type=Datatype.INT64)
    public final Long postid;

    @ProtoField(tag=4, type=Datatype.BOOL)
    public final Boolean isremove;

    @ProtoField(tag=5, type=Datatype.BOOL)
    public final Boolean noneednoti;

    SetPostLike(SetPostLike$Builder builder) {
        super(builder);
        this.requestid = builder.requestid;
        this.threadid = builder.threadid;
        this.postid = builder.postid;
        this.isremove = builder.isremove;
        this.noneednoti = builder.noneednoti;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SetPostLike)) return false;
        SetPostLike o = (SetPostLike)other;
        return equals(requestid, o.requestid)
                && equals(threadid, o.threadid)
                && equals(postid, o.postid)
                && equals(isremove, o.isremove)
                && equals(noneednoti, o.noneednoti);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Example: requestid null, threadid 0L, postid 0L, isremove false and noneednoti null give
        // 0, 0, 0, then 1237 from Boolean.hashCode(false), then 1237*37 = 45769.
        if (result == 0) {
            result = requestid != null ? requestid.hashCode() : 0;
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (postid != null ? postid.hashCode() : 0);
            result = result * 37 + (isremove != null ? isremove.hashCode() : 0);
            result = result * 37 + (noneednoti != null ? noneednoti.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
