package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for CreateComment. Its field names must match those the message constructor reads.
 */
public final class CreateComment$Builder extends Message.Builder<CreateComment> {

    public ByteString requestid;
    public Long threadid;
    public Long postid;
    public Integer replyuserid;
    public ByteString protoinfo;
    public Long replycommentid;

    public CreateComment$Builder() {
    }

    /**
     * A null source returns early with all fields null.
     */
    public CreateComment$Builder(CreateComment message) {
        super(message);
        if (message == null) {
            return;
        }
        this.requestid = message.requestid;
        this.threadid = message.threadid;
        this.postid = message.postid;
        this.replyuserid = message.replyuserid;
        this.protoinfo = message.protoinfo;
        this.replycommentid = message.replycommentid;
    }

    public final CreateComment$Builder requestid(ByteString value) {
        this.requestid = value;
        return this;
    }

    public final CreateComment$Builder threadid(Long value) {
        this.threadid = value;
        return this;
    }

    public final CreateComment$Builder postid(Long value) {
        this.postid = value;
        return this;
    }

    public final CreateComment$Builder replyuserid(Integer value) {
        this.replyuserid = value;
        return this;
    }

    public final CreateComment$Builder protoinfo(ByteString value) {
        this.protoinfo = value;
        return this;
    }

    /**
     * Setting null clears the field, so the built message omits it.
     */
    public final CreateComment$Builder replycommentid(Long value) {
        this.replycommentid = value;
        return this;
    }

    @Override
    public final CreateComment build() {
        // Creates a new message each call, so one builder can produce several messages.
        return new CreateComment(this);
    }

}
