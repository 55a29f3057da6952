/*
 * Mutable builder for OrderedObjInfo that can start empty or be seeded from an existing message.
 * Chaining setters for objid, rank and superiorid accept null. build() passes the builder to
 * OrderedObjInfo's package-private constructor, which reads the three current values into a new
 * immutable message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class OrderedObjInfo$Builder extends Message.Builder<OrderedObjInfo> {
    public Long objid;
    public Integer rank;
    public Long superiorid;

    public OrderedObjInfo$Builder() {
    }

    public OrderedObjInfo$Builder(OrderedObjInfo message) {
        super(message);
        if (message != null) {
            this.objid = message.objid;
            this.rank = message.rank;
            this.superiorid = message.superiorid;
        }
    }

    public final OrderedObjInfo$Builder objid(Long objid) {
        this.objid = objid;
        return this;
    }

    public final OrderedObjInfo$Builder rank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public final OrderedObjInfo$Builder superiorid(Long superiorid) {
        this.superiorid = superiorid;
        return this;
    }

    @Override
    public final OrderedObjInfo build() {
        return new OrderedObjInfo(this);
    }
}
