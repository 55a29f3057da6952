package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Mutable builder for ObjectInfo; a null field means unset on the wire.
 */
public final class ObjectInfo$Builder extends Message.Builder<ObjectInfo> {
    public Long objid;
    public Integer stattime;
    public Long superiorid;
    public Integer updatetime;

    public ObjectInfo$Builder() {
    }

    /**
     * A null argument leaves all fields null; otherwise the four values are copied from the
     * message.
     */
    public ObjectInfo$Builder(ObjectInfo message) {
        super(message);
        if (message != null) {
            this.objid = message.objid;
            this.updatetime = message.updatetime;
            this.stattime = message.stattime;
            this.superiorid = message.superiorid;
        }
    }

    public final ObjectInfo$Builder objid(Long objid) {
        this.objid = objid;
        return this;
    }

    public final ObjectInfo$Builder updatetime(Integer updatetime) {
        this.updatetime = updatetime;
        return this;
    }

    public final ObjectInfo$Builder stattime(Integer stattime) {
        this.stattime = stattime;
        return this;
    }

    public final ObjectInfo$Builder superiorid(Long superiorid) {
        this.superiorid = superiorid;
        return this;
    }

    /**
     * Each call returns a new ObjectInfo built from the builder's current values.
     */
    @Override
    public final ObjectInfo build() {
        return new ObjectInfo(this);
    }
}
