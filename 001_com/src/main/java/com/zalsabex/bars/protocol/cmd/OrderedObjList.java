/*
 * Immutable Wire message wrapping one repeated field of OrderedObjInfo entries, stored through the
 * base class's immutableCopyOf. Equality and hashing delegate to that list, so element order and
 * each element's own equals decide the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class OrderedObjList extends Message {

    private static final long serialVersionUID = 0L;

    public static final List<OrderedObjInfo> DEFAULT_IDS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<OrderedObjInfo> ids;

    public OrderedObjList(List<OrderedObjInfo> ids) {
        this(new OrderedObjList$Builder(), ids);
    }

    OrderedObjList(OrderedObjList$Builder builder, List<OrderedObjInfo> ids) {
        super(builder);
        this.ids = immutableCopyOf(ids);
    }

    OrderedObjList(OrderedObjList$Builder builder) {
        this(builder, builder.ids);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OrderedObjList)) {
            return false;
        }
        return equals(ids, ((OrderedObjList) obj).ids);
    }

    /**
     * Uses List.hashCode directly, with 1 for null. An empty list also hashes to 1, so null and
     * empty ids hash alike.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            if (ids != null) {
                result = ids.hashCode();
            } else {
                result = 1;
            }
            this.hashCode = result;
        }
        return result;
    }
}
