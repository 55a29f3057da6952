package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for CreateLike. Mutable and not synchronized.
 */
public final class CreateLike$Builder extends Message.Builder<CreateLike> {

    public ByteString requestid;
    public Long threadid;
    public Integer type;

    public CreateLike$Builder() {
    }

    /**
     * A null message leaves the fields null. Otherwise references are copied from it.
     */
    public CreateLike$Builder(CreateLike message) {
        super(message);
        if (message == null) {
            return;
        }
        this.requestid = message.requestid;
        this.threadid = message.threadid;
        this.type = message.type;
    }

    public final CreateLike$Builder requestid(ByteString value) {
        this.requestid = value;
        return this;
    }

    public final CreateLike$Builder threadid(Long value) {
        this.threadid = value;
        return this;
    }

    public final CreateLike$Builder type(Integer value) {
        this.type = value;
        return this;
    }

    @Override
    public final CreateLike build() {
        // Unset fields remain null in the result.
        return new CreateLike(this);
    }

}
