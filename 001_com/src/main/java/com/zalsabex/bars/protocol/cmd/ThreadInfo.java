/*
 * Immutable Wire protobuf message of seventeen optional scalar and byte fields, encoded according
 * to the @ProtoField annotations on them. Instances come either from the public all-arguments
 * constructor or from ThreadInfo$Builder.build(); both routes end in the package-private
 * constructor that passes a builder to Message and assigns each field. equals and hashCode cover
 * exactly the same seventeen fields. hashCode caches its result in the inherited hashCode field,
 * which stays valid because every field is final.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

/**
 * 每条帖子的详细信息
 */
public final class ThreadInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * No constructor here applies the DEFAULT_ constants: an unset field stays null, so a reader
     * who wants the default must substitute it.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_ADDTIME = 0;
    public static final Integer DEFAULT_UPDATETIME = 0;
    /**
     * Byte fields default to ByteString.EMPTY rather than null, so callers that substitute defaults never have
     * to handle null bytes.
     */
    public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_POSTCOUNT = 0;
    public static final Integer DEFAULT_LIKECOUNT = 0;
    public static final Integer DEFAULT_STATTIME = 0;
    public static final Integer DEFAULT_FLAG = 0;
    public static final Integer DEFAULT_ACTIVETIME = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_FLOORNUM = 0;
    public static final Long DEFAULT_VIEWCOUNT = 0L;
    public static final Integer DEFAULT_CACHETIME = 0;
    public static final Long DEFAULT_FIRSTPOSTID = 0L;
    public static final ByteString DEFAULT_FIRSTPOSTPROTO = ByteString.EMPTY;

    /**
     * Tag numbers identify fields in the encoded bytes and run 1 to 17 in declaration order;
     * renumbering or reusing one makes already encoded data decode into the wrong field. Each
     * Datatype must match the Java type: INT32 for Integer, INT64 for Long, BYTES for ByteString.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer updatetime;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString protoinfo;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer postcount;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer likecount;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer stattime;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer flag;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer activetime;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer floornum;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long viewcount;

    @ProtoField(tag = 15, type = Message.Datatype.INT32)
    public final Integer cachetime;

    @ProtoField(tag = 16, type = Message.Datatype.INT64)
    public final Long firstpostid;

    @ProtoField(tag = 17, type = Message.Datatype.BYTES)
    public final ByteString firstpostproto;

    /**
     * Creates a fresh, empty ThreadInfo$Builder only to satisfy Message's constructor. Arguments
     * follow tag order, and many share the type Integer, so swapping two of them compiles but
     * silently stores the values in the wrong fields.
     */
    public ThreadInfo(
    		Integer barid, 
    		Integer userid, 
    		Long threadid,
            Integer addtime,
            Integer updatetime,
            ByteString protoinfo,
            Integer postcount,
            Integer likecount,
            Integer stattime,
            Integer flag,
            Integer activetime,
            Integer status,
            Integer floornum,
            Long viewcount,
            Integer cachetime,
            Long firstpostid,
            ByteString firstpostproto) {
        this(new ThreadInfo$Builder(), barid, userid, threadid, addtime, updatetime, protoinfo, postcount, likecount, stattime, flag, activetime, status, floornum, viewcount, cachetime, firstpostid, firstpostproto);
    }

    /**
     * Both other constructors delegate here, making it the single place where fields are assigned;
     * super(builder) must run first, as Java requires. Values are stored as given, null included.
     */
    ThreadInfo(ThreadInfo$Builder builder, 
    		Integer barid, 
    		Integer userid, 
    		Long threadid,
            Integer addtime,
            Integer updatetime,
            ByteString protoinfo,
            Integer postcount,
            Integer likecount,
            Integer stattime,
            Integer flag,
            Integer activetime,
            Integer status,
            Integer floornum,
            Long viewcount,
            Integer cachetime,
            Long firstpostid,
            ByteString firstpostproto) {
        super(builder);
        this.barid = barid;
        this.userid = userid;
        this.threadid = threadid;
        this.addtime = addtime;
        this.updatetime = updatetime;
        this.protoinfo = protoinfo;
        this.postcount = postcount;
        this.likecount = likecount;
        this.stattime = stattime;
        this.flag = flag;
        this.activetime = activetime;
        this.status = status;
        this.floornum = floornum;
        this.viewcount = viewcount;
        this.cachetime = cachetime;
        this.firstpostid = firstpostid;
        this.firstpostproto = firstpostproto;
    }

    /**
     * Called by ThreadInfo$Builder.build(); reading the builder's fields here snapshots them, so
     * later builder changes do not reach this instance.
     */
    ThreadInfo(ThreadInfo$Builder builder) {
        this(builder, builder.barid,
        		builder.userid,
        		builder.threadid,
        		builder.addtime, 
        		builder.updatetime, 
        		builder.protoinfo, 
        		builder.postcount, 
        		builder.likecount, 
        		builder.stattime, 
        		builder.flag, 
        		builder.activetime, 
        		builder.status, 
        		builder.floornum, 
        		builder.viewcount, 
        		builder.cachetime, 
        		builder.firstpostid, 
        		builder.firstpostproto);
    }

    /**
     * The identity check comes first, then a type check that also rejects null, then a pairwise
     * comparison of all seventeen fields through the inherited two-argument equals helper; the &&
     * chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ThreadInfo)) return false;
        ThreadInfo other = (ThreadInfo) o;
        return equals(barid, other.barid)
        		&& equals(userid, other.userid)
        		&& equals(threadid, other.threadid)
                && equals(addtime, other.addtime)
                && equals(updatetime, other.updatetime)
                && equals(protoinfo, other.protoinfo)
                && equals(postcount, other.postcount)
                && equals(likecount, other.likecount)
                && equals(stattime, other.stattime)
                && equals(flag, other.flag)
                && equals(activetime, other.activetime)
                && equals(status, other.status)
                && equals(floornum, other.floornum)
                && equals(viewcount, other.viewcount)
                && equals(cachetime, other.cachetime)
                && equals(firstpostid, other.firstpostid)
                && equals(firstpostproto, other.firstpostproto);
    }

    @Override
    public final int hashCode() {
        // Zero in the inherited cache field means not yet computed, so a hash that really works
        // out to 0 is recomputed on every call; it still returns the same answer because the
        // fields are final.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0,
            // in the same field order as equals; int overflow just wraps. Example: barid 1, userid
            // 2 and the rest null give 1*37+2 = 39, which is then multiplied by 37 once for each
            // of the fifteen remaining fields.
            result = barid != null ? barid.hashCode() : 0;
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (threadid != null ? threadid.hashCode() : 0);
            result = result * 37 + (addtime != null ? addtime.hashCode() : 0);
            result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
            result = result * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
            result = result * 37 + (postcount != null ? postcount.hashCode() : 0);
            result = result * 37 + (likecount != null ? likecount.hashCode() : 0);
            result = result * 37 + (stattime != null ? stattime.hashCode() : 0);
            result = result * 37 + (flag != null ? flag.hashCode() : 0);
            result = result * 37 + (activetime != null ? activetime.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (floornum != null ? floornum.hashCode() : 0);
            result = result * 37 + (viewcount != null ? viewcount.hashCode() : 0);
            result = result * 37 + (cachetime != null ? cachetime.hashCode() : 0);
            result = result * 37 + (firstpostid != null ? firstpostid.hashCode() : 0);
            result = result * 37 + (firstpostproto != null ? firstpostproto.hashCode() : 0);
            // The cache is written only after the full value is computed, so a concurrent caller
            // at worst computes the same value again.
            hashCode = result;
        }
        return result;
    }
}
