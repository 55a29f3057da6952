package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for UpdateBarMember; all fields start null and none are checked at build time.
 */
public final class UpdateBarMember$Builder extends
        Message.Builder<UpdateBarMember> {

    public ByteString requestid;
    public Integer barid;
    public Integer userid;
    public Integer status;
    public Integer recoverytime;
    public ByteString protoinfo;

    public UpdateBarMember$Builder() {
    }

    /**
     * A null message gives an empty builder; the super call still runs first.
     */
    public UpdateBarMember$Builder(UpdateBarMember message) {
        super(message);
        if (message == null) return;
        this.requestid = message.requestid;
        this.barid = message.barid;
        this.userid = message.userid;
        this.status = message.status;
        this.recoverytime = message.recoverytime;
        this.protoinfo = message.protoinfo;
    }

    /**
     * Setters return this for chaining; null clears the field.
     */
    public final UpdateBarMember$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    public final UpdateBarMember$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final UpdateBarMember$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    public final UpdateBarMember$Builder status(Integer status) {
        this.status = status;
        return this;
    }

    public final UpdateBarMember$Builder recoverytime(Integer recoverytime) {
        this.recoverytime = recoverytime;
        return this;
    }

    public final UpdateBarMember$Builder protoinfo(ByteString protoinfo) {
        this.protoinfo = protoinfo;
        return this;
    }

    @Override
    public final UpdateBarMember build() {
        return new UpdateBarMember(this);
    }
}
