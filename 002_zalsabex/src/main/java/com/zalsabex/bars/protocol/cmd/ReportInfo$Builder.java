/*
 * Fluent builder for ReportInfo with six public nullable fields: bar, thread, post and comment
 * ids, a type number and raw protoinfo bytes. Callers chain setters and then call build, which
 * passes this builder to a new ReportInfo.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ReportInfo$Builder extends Message.Builder<ReportInfo> {
    public Integer barid;
    public Long threadid;
    public Long postid;
    public Long commentid;
    public Integer type;
    public ByteString protoinfo;

    public ReportInfo$Builder() {
    }

    /**
     * A null info leaves every field null. Otherwise each field is copied by reference from the
     * message.
     */
    public ReportInfo$Builder(ReportInfo info) {
        super(info);
        if (info != null) {
            this.barid = info.barid;
            this.threadid = info.threadid;
            this.postid = info.postid;
            this.commentid = info.commentid;
            this.type = info.type;
            this.protoinfo = info.protoinfo;
        }

    }

    /**
     * Every setter stores its argument unchanged, null included, and returns this for chaining.
     */
    public final ReportInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final ReportInfo$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final ReportInfo$Builder postid(Long postid) {
        this.postid = postid;
        return this;
    }

    public final ReportInfo$Builder commentid(Long commentid) {
        this.commentid = commentid;
        return this;
    }

    public final ReportInfo$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public final ReportInfo$Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
    }

    public final ReportInfo build() {
        return new ReportInfo(this);
    }
}
