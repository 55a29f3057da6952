/*
 * Mutable builder for ThreadInfo messages: callers fill its public fields directly or through
 * chained setters, then call build(), which hands the builder to a package-private ThreadInfo
 * constructor that copies every field into an immutable message. The copy constructor seeds the
 * builder from an existing message, so a caller can change a few fields and build a modified copy.
 * No setter checks its argument, so any field may be left null, and it stays null in the built
 * message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class ThreadInfo$Builder extends Message.Builder<ThreadInfo> {

    /**
     * Each public field mirrors the ThreadInfo field of the same name and type, and build() reads
     * all seventeen at call time. A field added here must also be added to ThreadInfo's
     * constructors, equals and hashCode.
     */
    public Integer barid;
    public Integer userid;
    public Long threadid;
    public Integer addtime;
    public Integer updatetime;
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

    /**
     * Hands the source message to the base builder first, then, unless it is null, copies each
     * field reference; with a null message the builder starts as empty as one made by the
     * no-argument constructor.
     */
    public ThreadInfo$Builder(ThreadInfo message) {
        super(message);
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

    /**
     * Every setter stores its argument, null included, and returns this so calls can be chained,
     * e.g. new ThreadInfo$Builder().barid(7).threadid(42L).build().
     */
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
     * Each call creates a new message from the fields as they are now, so changing the builder
     * afterwards does not alter messages already built.
     */
    @Override
    public final ThreadInfo build() {
        return new ThreadInfo(this);
    }
}
