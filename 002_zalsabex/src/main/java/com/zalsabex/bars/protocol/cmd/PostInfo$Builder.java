/*
 * Mutable builder for the PostInfo message: eleven public nullable fields, one fluent setter per
 * field, and build, which passes this builder to a new PostInfo. A caller either starts empty or
 * seeds every field from an existing PostInfo, then chains setters and calls build last. Boxed
 * types are used so that null can mean a field was never set.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class PostInfo$Builder extends Message.Builder<PostInfo> {
    public Integer barid;
    public Integer userid;
    public Long threadid;
    public Long postid;
    public Integer addtime;
    public Integer updatetime;
    public ByteString protoinfo;
    public Integer index;
    public Integer commentcount;
    public Integer stattime;
    public Integer status;

    public PostInfo$Builder() {
    }

    /**
     * Seeds the builder from an existing message. The super call must come first in Java. A null
     * info leaves every field null, the same as the no-argument constructor. Values are copied by
     * reference, including protoinfo.
     */
    public PostInfo$Builder(PostInfo info) {
        super(info);
        if (info != null) {
            this.barid = info.barid;
            this.userid = info.userid;
            this.threadid = info.threadid;
            this.postid = info.postid;
            this.addtime = info.addtime;
            this.updatetime = info.updatetime;
            this.protoinfo = info.protoinfo;
            this.index = info.index;
            this.commentcount = info.commentcount;
            this.stattime = info.stattime;
            this.status = info.status;
        }

    }

    /**
     * Each setter below stores its argument as given, null included, and returns this so calls can
     * be chained, for example new PostInfo$Builder().barid(1).postid(2L).build().
     */
    public final PostInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final PostInfo$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final PostInfo$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final PostInfo$Builder postid(Long postid) {
        this.postid = postid;
        return this;
    }

    public final PostInfo$Builder addtime(Integer addtime) {
        this.addtime = addtime;
        return this;
    }

    public final PostInfo$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public final PostInfo$Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
    }

    public final PostInfo$Builder index(Integer index) {
        this.index = index;
        return this;
    }

    public final PostInfo$Builder commentcount(Integer commentcount) {
        this.commentcount = commentcount;
        return this;
    }

    public final PostInfo$Builder stattime(Integer stattime) {
        this.stattime = stattime;
        return this;
    }

    public final PostInfo$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    /**
     * Can be called more than once; each call builds a new PostInfo from whatever the fields hold
     * at that moment.
     */
    public final PostInfo build() {
        return new PostInfo(this);
    }
}
