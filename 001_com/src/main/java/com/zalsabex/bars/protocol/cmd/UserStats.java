/*
 * Immutable protobuf message carrying a user id, four integer counts and a boolean flag. It is
 * created from six values or from UserStats$Builder, and both routes reach the constructor that
 * gives the builder to the Message base and then assigns the final fields. equals and hashCode use
 * all six fields in declaration order, and the hash is kept in the inherited field once it is
 * non-zero.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserStats extends Message {
    private static final long serialVersionUID = 0;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_THREADCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_POSTCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_COMMENTCOUNT = Integer.valueOf(0);
    public static final Integer DEFAULT_LIKECOUNT = Integer.valueOf(0);
    /**
     * The flag defaults to false and every count defaults to 0, but the constructors never apply
     * these constants, so unset fields read as null.
     */
    public static final Boolean DEFAULT_ISDISABLE = Boolean.valueOf(false);
    /**
     * Tags 1 to 6 follow the declaration order and must stay stable for encoded data to keep
     * decoding. The INT32 fields hold signed 32-bit values only.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer userid;
  
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer threadcount;
  
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer postcount;
  
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer commentcount;
  
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer likecount;
  
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean isdisable;

    public UserStats(Integer userid, Integer threadcount, Integer postcount, Integer commentcount, Integer likecount,
            Boolean isdisable) {
        this(new UserStats$Builder(), userid, threadcount, postcount, commentcount, likecount, isdisable);
    }

    UserStats(UserStats$Builder builder, Integer userid, Integer threadcount, Integer postcount, Integer commentcount, Integer likecount,
            Boolean isdisable) {
        super(builder);
        this.userid = userid;
        this.threadcount = threadcount;
        this.postcount = postcount;
        this.commentcount = commentcount;
        this.likecount = likecount;
        this.isdisable = isdisable;
    }

    UserStats(UserStats$Builder builder) {
        this(builder, builder.userid, builder.threadcount, builder.postcount, builder.commentcount, builder.likecount,
                builder.isdisable);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserStats)) return false;
        // The instanceof test also rejects null, so equals(null) returns false without reading any
        // field.
        UserStats stats = (UserStats) other;
        return equals(userid, stats.userid) && equals(threadcount, stats.threadcount)
                && equals(postcount, stats.postcount) && equals(commentcount, stats.commentcount)
                && equals(likecount, stats.likecount) && equals(isdisable, stats.isdisable);
    }

    @Override
    public final int hashCode() {
        // cached in the inherited field after the first computation
        int result = this.hashCode;
        if (result == 0) {
            // Example: userid 5 with every other field null gives 5, then 185, 6845, 253265,
            // 9370805 and 346719785. A true flag instead adds 1231 at the last step, and a false
            // flag adds 1237.
            result = userid != null ? userid.hashCode() : 0;
            result = result * 37 + (threadcount != null ? threadcount.hashCode() : 0);
            result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
            result = result * 37 + (commentcount != null ? commentcount.hashCode() : 0);
            result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
            result = result * 37 + (isdisable != null ? isdisable.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
