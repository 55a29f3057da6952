/*
 * Immutable Wire protobuf message describing one thread. It holds int32 bar and user ids, an int64
 * thread id, int32 values named as times, counters, flag and status values, an int64 view count, a
 * cache time, the first post's id, and two byte payloads under tags 6 and 17. Instances come only
 * from ThreadInfo$Builder through the package-private constructor, which copies the builder's
 * seventeen fields one to one. equals compares all seventeen fields, and hashCode folds them
 * together in the same tag order and caches the result in the base class.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

final public class ThreadInfo extends Message {

    /**
     * These constants give each field's protobuf default, zero or an empty ByteString. The
     * constructor never substitutes them, so a field the builder left unset stays null.
     */
    public static final Integer DEFAULT_BARID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_THREADID = 0L;
    public static final Integer DEFAULT_ADDTIME = 0;
    public static final Integer DEFAULT_UPDATETIME = 0;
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
     * Tags 1 to 17 define the wire encoding, so renumbering a tag would make already encoded
     * messages put that value in a different field.
     */
    @ProtoField(tag=1, type=Datatype.INT32)
    public final Integer barid;

    @ProtoField(tag=2, type=Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag=3, type=Datatype.INT64)
    public final Long threadid;

    @ProtoField(tag=4, type=Datatype.INT32)
    public final Integer addtime;

    @ProtoField(tag=5, type=Datatype.INT32)
    public final Integer updatetime;

    /**
     * protoinfo is kept as raw bytes; nothing in this class decodes it, and equality compares the
     * byte contents through ByteString.
     */
    @ProtoField(tag=6, type=Datatype.BYTES)
    public final ByteString protoinfo;

    @ProtoField(tag=7, type=Datatype.INT32)
    public final Integer postcount;

    @ProtoField(tag=8, type=Datatype.INT32)
    public final Integer likecount;

    @ProtoField(tag=9, type=Datatype.INT32)
    public final Integer stattime;

    @ProtoField(tag=10, type=Datatype.INT32)
    public final Integer flag;

    @ProtoField(tag=11, type=Datatype.INT32)
    public final Integer activetime;

    @ProtoField(tag=12, type=Datatype.INT32)
    public final Integer status;

    @ProtoField(tag=13, type=Datatype.INT32)
    public final Integer floornum;

    @ProtoField(tag=14, type=Datatype.INT64)
    public final Long viewcount;

    @ProtoField(tag=15, type=Datatype.INT32)
    public final Integer cachetime;

    @ProtoField(tag=16, type=Datatype.INT64)
    public final Long firstpostid;

    @ProtoField(tag=17, type=Datatype.BYTES)
    public final ByteString firstpostproto;

    /**
     * Every field is assigned directly from the builder, with no list copying since ThreadInfo has
     * no repeated fields. Because the fields are final, later reassignments on the builder do not
     * reach this message.
     */
    ThreadInfo(ThreadInfo$Builder builder) {
        super(builder);
        this.barid = builder.barid;
        this.userid = builder.userid;
        this.threadid = builder.threadid;
        this.addtime = builder.addtime;
        this.updatetime = builder.updatetime;
        this.protoinfo = builder.protoinfo;
        this.postcount = builder.postcount;
        this.likecount = builder.likecount;
        this.stattime = builder.stattime;
        this.flag = builder.flag;
        this.activetime = builder.activetime;
        this.status = builder.status;
        this.floornum = builder.floornum;
        this.viewcount = builder.viewcount;
        this.cachetime = builder.cachetime;
        this.firstpostid = builder.firstpostid;
        this.firstpostproto = builder.firstpostproto;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ThreadInfo)) return false;
        ThreadInfo o = (ThreadInfo)other;
        // The chain stops at the first differing field, so instances that differ only in
        // firstpostproto compare all sixteen earlier fields first.
        return equals(barid, o.barid)
                && equals(userid, o.userid)
                && equals(threadid, o.threadid)
                && equals(addtime, o.addtime)
                && equals(updatetime, o.updatetime)
                && equals(protoinfo, o.protoinfo)
                && equals(postcount, o.postcount)
                && equals(likecount, o.likecount)
                && equals(stattime, o.stattime)
                && equals(flag, o.flag)
                && equals(activetime, o.activetime)
                && equals(status, o.status)
                && equals(floornum, o.floornum)
                && equals(viewcount, o.viewcount)
                && equals(cachetime, o.cachetime)
                && equals(firstpostid, o.firstpostid)
                && equals(firstpostproto, o.firstpostproto);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Each step multiplies the running value by 37 and adds the next field's hash, with null
        // counting as 0. Across seventeen fields the int arithmetic wraps on overflow, as Java
        // defines, and the result stays consistent with equals. Example: barid 2, userid 3 and all
        // else null give 2, then 2*37 + 3 = 77, then fifteen more multiplications by 37.
        if (result == 0) {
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
            // viewcount and firstpostid use Long.hashCode, which folds the high and low 32 bits
            // together, so values beyond the int range still affect the hash.
            result = result * 37 + (viewcount != null ? viewcount.hashCode() : 0);
            result = result * 37 + (cachetime != null ? cachetime.hashCode() : 0);
            result = result * 37 + (firstpostid != null ? firstpostid.hashCode() : 0);
            result = result * 37 + (firstpostproto != null ? firstpostproto.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
