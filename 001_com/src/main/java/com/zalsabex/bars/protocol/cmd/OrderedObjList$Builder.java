package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class OrderedObjList$Builder extends Message.Builder<OrderedObjList> {
    public List<OrderedObjInfo> ids;

    public OrderedObjList$Builder() {
    }

    public OrderedObjList$Builder(OrderedObjList message) {
        super(message);
        if (message != null) {
            this.ids = message.ids == null ? null : new ArrayList<>(message.ids);
        }
    }

    public final OrderedObjList$Builder ids(List<OrderedObjInfo> ids) {
        this.ids = checkForNulls(ids);
        return this;
    }

    @Override
    public final OrderedObjList build() {
        return new OrderedObjList(this);
    }
}
