/*
 * Fluent builder for RequestObjectInfoEx, with the same shape as the RequestObjectInfo builder but
 * without superiorid. Setters chain, and build passes this builder to a new RequestObjectInfoEx.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestObjectInfoEx$Builder extends Message.Builder<RequestObjectInfoEx> {
    public ByteString requestid;
    public List<ObjectInfo> objs;
    public Boolean needfullcheck;

    public RequestObjectInfoEx$Builder() {
    }

    /**
     * Copies objs through copyOf so that editing the builder's list cannot change the source
     * message. A null ex leaves every field null.
     */
    public RequestObjectInfoEx$Builder(RequestObjectInfoEx ex) {
        super(ex);
        if (ex != null) {
            this.requestid = ex.requestid;
            this.objs = RequestObjectInfoEx.copyOf(ex.objs);
            this.needfullcheck = ex.needfullcheck;
        }

    }

    public final RequestObjectInfoEx$Builder requestid(ByteString requestid) {
        this.requestid = requestid;
        return this;
    }

    /**
     * Keeps the caller's list reference. The message constructor makes its own copy of it when
     * build runs.
     */
    public final RequestObjectInfoEx$Builder objs(List<ObjectInfo> objs) {
        this.objs = objs;
        return this;
    }

    public final RequestObjectInfoEx$Builder needfullcheck(Boolean needfullcheck) {
        this.needfullcheck = needfullcheck;
        return this;
    }

    public final RequestObjectInfoEx build() {
        return new RequestObjectInfoEx(this);
    }
}
