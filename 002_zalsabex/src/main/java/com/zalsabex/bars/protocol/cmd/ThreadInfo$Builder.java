/*
 * Mutable builder for the ThreadInfo protobuf message, holding its seventeen fields. These are
 * ids, several int32 values named as times and counts, a view count, a cache time, a first post id
 * and two raw byte payloads. Callers set fields through chained setters, each of which stores its
 * argument unchanged and returns the builder, or they start from an existing message through the
 * copy constructor. build() hands the builder to the package-private ThreadInfo constructor, which
 * takes each field as it is, so anything left unset is null in the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

final public class ThreadInfo$Builder extends Message.Builder<ThreadInfo> {

    public Integer barid;
    public Integer userid;
    /**
     * threadid, viewcount and firstpostid are Long to match their int64 tags in ThreadInfo; every
     * other numeric field is an Integer for an int32 tag.
     */
    public Long threadid;
    public Integer addtime;
    public Integer updatetime;
    /**
     * protoinfo and firstpostproto are opaque ByteString payloads; this builder neither parses nor
     * checks them.
     */
    public ByteString protoinfo;
    public Integer postcount;
    public Integer likecount;
    public Integer stattime;
    public Integer flag;
    public Integer activetime;
    public Integer status;
    public Integer floornum;
    public Long viewcount;
    public Integer cachetime;
    public Long firstpostid;
    public ByteString firstpostproto;

    public ThreadInfo$Builder() {
    }

    public ThreadInfo$Builder(ThreadInfo message) {
        super(message);
        // With a null message every field keeps its null initial value. Otherwise all seventeen
        // fields are taken from the message in tag order, sharing its ByteString and boxed values.
        if (message == null) return;
        this.barid = message.barid;
        this.userid = message.userid;
        this.threadid = message.threadid;
        this.addtime = message.addtime;
        this.updatetime = message.updatetime;
        this.protoinfo = message.protoinfo;
        this.postcount = message.postcount;
        this.likecount = message.likecount;
        this.stattime = message.stattime;
        this.flag = message.flag;
        this.activetime = message.activetime;
        this.status = message.status;
        this.floornum = message.floornum;
        this.viewcount = message.viewcount;
        this.cachetime = message.cachetime;
        this.firstpostid = message.firstpostid;
        this.firstpostproto = message.firstpostproto;
    }

    public final ThreadInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final ThreadInfo$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final ThreadInfo$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final ThreadInfo$Builder addtime(Integer addtime) {
        this.addtime = addtime;
        return this;
    }

    public final ThreadInfo$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public final ThreadInfo$Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
    }

    public final ThreadInfo$Builder postcount(Integer postcount) {
        this.postcount = postcount;
        return this;
    }

    public final ThreadInfo$Builder likecount(Integer likecount) {
        this.likecount = likecount;
        return this;
    }

    public final ThreadInfo$Builder stattime(Integer stattime) {
        this.stattime = stattime;
        return this;
    }

    public final ThreadInfo$Builder flag(Integer flag) {
        this.flag = flag;
        return this;
    }

    public final ThreadInfo$Builder activetime(Integer activetime) {
        this.activetime = activetime;
        return this;
    }

    public final ThreadInfo$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    public final ThreadInfo$Builder floornum(Integer floornum) {
        this.floornum = floornum;
        return this;
    }

    public final ThreadInfo$Builder viewcount(Long viewcount) {
        this.viewcount = viewcount;
        return this;
    }

    public final ThreadInfo$Builder cachetime(Integer cachetime) {
        this.cachetime = cachetime;
        return this;
    }

    public final ThreadInfo$Builder firstpostid(Long firstpostid) {
        this.firstpostid = firstpostid;
        return this;
    }

    public final ThreadInfo$Builder firstpostproto(ByteString firstpostproto) {
        this.firstpostproto = firstpostproto;
        return this;
    }

    /**
     * No field is required or validated here, so an empty builder still builds a ThreadInfo whose
     * fields are all null.
     */
    @Override
    public ThreadInfo build() {
        return new ThreadInfo(this);
    }
}
