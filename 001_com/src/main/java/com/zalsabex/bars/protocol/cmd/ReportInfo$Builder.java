package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * No fields are required, and none are validated when building.
 */
public final class ReportInfo$Builder extends Message.Builder<ReportInfo>
{
    public Integer barid;
    public Long threadid;
    public Long postid;
    public Long commentid;
    public Integer type;
    public ByteString protoinfo;

    public ReportInfo$Builder(){
    }

    /**
     * Passing null gives an empty builder. Otherwise all six fields, protoinfo included, are
     * copied by reference.
     */
    public ReportInfo$Builder(ReportInfo info){
        super(info);
        if(info != null){
            barid = info.barid;
            threadid = info.threadid;
            postid = info.postid;
            commentid = info.commentid;
            type = info.type;
            protoinfo = info.protoinfo;
        }
    }

    /**
     * Each call creates a new ReportInfo from the current field values.
     */
    @Override
    public final ReportInfo build(){
        return new ReportInfo(this);
    }

    public final ReportInfo$Builder barid(Integer bid){
        barid = bid;
        return this;
    }

    public final ReportInfo$Builder threadid(Long tid){
        threadid = tid;
        return this;
    }

    public final ReportInfo$Builder postid(Long pid){
        postid = pid;
        return this;
    }

    public final ReportInfo$Builder commentid(Long cid){
        commentid = cid;
        return this;
    }

    public final ReportInfo$Builder type(Integer t){
        type = t;
        return this;
    }

    public final ReportInfo$Builder protoinfo(ByteString pinfo){
        protoinfo = pinfo;
        return this;
    }
}
