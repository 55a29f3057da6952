package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for UpdateThreadFlag; fields start null and build() does not validate them.
 */
public final class UpdateThreadFlag$Builder extends
        Message.Builder<UpdateThreadFlag> {

    public ByteString requestid;
    public Long threadid;
    public Integer flag;

    public UpdateThreadFlag$Builder() {
    }

    /**
     * A null message leaves every field null after the super call.
     */
    public UpdateThreadFlag$Builder(UpdateThreadFlag message) {
        super(message);
        if (message == null) return;
        this.requestid = message.requestid;
        this.threadid = message.threadid;
        this.flag = message.flag;
    }

    public final UpdateThreadFlag$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final UpdateThreadFlag$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final UpdateThreadFlag$Builder flag(Integer flag) {
        this.flag = flag;
        return this;
    }

    @Override
    public final UpdateThreadFlag build() {
        return new UpdateThreadFlag(this);
    }
}
