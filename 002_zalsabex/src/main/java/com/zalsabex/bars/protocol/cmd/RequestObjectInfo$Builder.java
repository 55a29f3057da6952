/*
 * Fluent builder for RequestObjectInfo: a requestid byte string, a list of ObjectInfo, a
 * superiorid and a needfullcheck flag. Setters chain, and build passes this builder to a new
 * RequestObjectInfo.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestObjectInfo$Builder extends Message.Builder<RequestObjectInfo> {
    public ByteString requestid;
    public List<ObjectInfo> objs;
    public Long superiorid;
    public Boolean needfullcheck;

    public RequestObjectInfo$Builder() {
    }

    /**
     * The objs list goes through the inherited copyOf helper, so the builder holds its own list
     * and not the message's. The other fields are copied by reference. A null info leaves all
     * fields null.
     */
    public RequestObjectInfo$Builder(RequestObjectInfo info) {
        super(info);
        if (info != null) {
            this.requestid = info.requestid;
            this.objs = RequestObjectInfo.copyOf(info.objs);
            this.superiorid = info.superiorid;
            this.needfullcheck = info.needfullcheck;
        }

    }

    public final RequestObjectInfo$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    /**
     * Stores the given list itself. Changes made to it before build is called will be seen by the
     * built message.
     */
    public final RequestObjectInfo$Builder objs(List<ObjectInfo> objs) {
        this.objs = objs;
        return this;
    }

    public final RequestObjectInfo$Builder superiorid(Long superiorid) {
        this.superiorid = superiorid;
        return this;
    }

    public final RequestObjectInfo$Builder needfullcheck(Boolean needfullcheck) {
        this.needfullcheck = needfullcheck;
        return this;
    }

    public final RequestObjectInfo build() {
        return new RequestObjectInfo(this);
    }
}
