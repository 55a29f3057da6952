package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Builder for CreateBar. Unset fields remain null and are passed as null to the message.
 */
public final class CreateBar$Builder extends Message.Builder<CreateBar> {

    public ByteString requestid;
    public Integer cateid;
    public Integer type;
    public Integer barid;
    public String name;
    public ByteString protoinfo;

    public CreateBar$Builder() {
    }

    /**
     * Shallow copy. The bytes fields are shared, not duplicated.
     */
    public CreateBar$Builder(CreateBar message) {
        super(message);
        // A null message gives an empty builder, after the base constructor has run.
        if (message == null) {
            return;
        }
        this.requestid = message.requestid;
        this.cateid = message.cateid;
        this.type = message.type;
        this.barid = message.barid;
        this.name = message.name;
        this.protoinfo = message.protoinfo;
    }

    public final CreateBar$Builder requestid(ByteString value) {
        this.requestid = value;
        return this;
    }

    public final CreateBar$Builder cateid(Integer value) {
        this.cateid = value;
        return this;
    }

    public final CreateBar$Builder type(Integer value) {
        this.type = value;
        return this;
    }

    public final CreateBar$Builder barid(Integer value) {
        this.barid = value;
        return this;
    }

    public final CreateBar$Builder name(String value) {
        this.name = value;
        return this;
    }

    public final CreateBar$Builder protoinfo(ByteString value) {
        this.protoinfo = value;
        return this;
    }

    @Override
    public final CreateBar build() {
        // Returns a new immutable CreateBar each call.
        return new CreateBar(this);
    }

}
