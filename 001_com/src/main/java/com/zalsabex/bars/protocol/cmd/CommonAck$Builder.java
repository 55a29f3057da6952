/*
 * Mutable builder for CommonAck holding requestid, objid, error and data. Setters return this for
 * chaining, and build() creates the message through CommonAck's package-private constructor, so
 * this class must share that package.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class CommonAck$Builder extends Message.Builder<CommonAck> {

    public ByteString requestid;
    public Long objid;
    public Integer error;
    public Long data;

    public CommonAck$Builder() {
    }

    public CommonAck$Builder(CommonAck message) {
        super(message);
        // super(message) has already run, and a null source returns here with all four fields left
        // null.
        if (message == null) {
            return;
        }
        this.requestid = message.requestid;
        this.objid = message.objid;
        this.error = message.error;
        this.data = message.data;
    }

    public final CommonAck$Builder requestid(ByteString value) {
        this.requestid = value;
        return this;
    }

    public final CommonAck$Builder objid(Long value) {
        this.objid = value;
        return this;
    }

    public final CommonAck$Builder error(Integer value) {
        this.error = value;
        return this;
    }

    public final CommonAck$Builder data(Long value) {
        this.data = value;
        return this;
    }

    @Override
    public final CommonAck build() {
        return new CommonAck(this);
    }

}
