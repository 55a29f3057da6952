/*
 * Mutable builder for CommentInfo. Each setter stores one of the eight field values and returns
 * this for chaining, and build() passes the builder to CommentInfo's package-private constructor,
 * which reads the values at that moment. Because that constructor is package-private, this class
 * must stay in the same package as CommentInfo. Since CommentInfo's fields are final, a changed
 * message is made by copying one into a builder, calling a few setters and building again.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class CommentInfo$Builder extends Message.Builder<CommentInfo> {

    public Integer barid;
    public Integer userid;
    public Long threadid;
    public Long postid;
    public Long commentid;
    public Integer addtime;
    public ByteString protoinfo;
    public Integer status;

    public CommentInfo$Builder() {
    }

    public CommentInfo$Builder(CommentInfo message) {
        super(message);
        // super(message) runs first so the base builder takes the message's base state, and a null
        // message then yields a builder with every field null.
        if (message == null) {
            return;
        }
        this.barid = message.barid;
        this.userid = message.userid;
        this.threadid = message.threadid;
        this.postid = message.postid;
        this.commentid = message.commentid;
        this.addtime = message.addtime;
        this.protoinfo = message.protoinfo;
        this.status = message.status;
    }

    public final CommentInfo$Builder barid(Integer value) {
        this.barid = value;
        return this;
    }

    public final CommentInfo$Builder userid(Integer value) {
        this.userid = value;
        return this;
    }

    public final CommentInfo$Builder threadid(Long value) {
        this.threadid = value;
        return this;
    }

    public final CommentInfo$Builder postid(Long value) {
        this.postid = value;
        return this;
    }

    public final CommentInfo$Builder commentid(Long value) {
        this.commentid = value;
        return this;
    }

    public final CommentInfo$Builder addtime(Integer value) {
        this.addtime = value;
        return this;
    }

    public final CommentInfo$Builder protoinfo(ByteString value) {
        this.protoinfo = value;
        return this;
    }

    public final CommentInfo$Builder status(Integer value) {
        this.status = value;
        return this;
    }

    @Override
    public final CommentInfo build() {
        return new CommentInfo(this);
    }

}
