/*
 * Wraps a single repeated field, ids, of OrderedObjInfo entries as a protobuf message built
 * through the nested Builder.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class OrderedObjList extends Message {

    public static final List<OrderedObjInfo> DEFAULT_IDS = Collections.emptyList();

    @ProtoField(tag = 1, label = REPEATED)
    public final List<OrderedObjInfo> ids;

    private OrderedObjList(Builder builder) {
        super(builder);
        // The list is passed through immutableCopyOf rather than stored directly, unlike the
        // scalar fields in the entry messages.
        this.ids = immutableCopyOf(builder.ids);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderedObjList)) return false;
        OrderedObjList o = (OrderedObjList) other;
        // List equality compares entries pairwise in order, so the same entries in a different
        // order are unequal.
        return equals(ids, o.ids);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ids != null ? ids.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderedObjList> {

        public List<OrderedObjInfo> ids;

        public Builder() {
        }

        public Builder(OrderedObjList message) {
            super(message);
            if (message == null) return;
            this.ids = copyOf(message.ids);
        }

        public final Builder ids(List<OrderedObjInfo> ids) {
            // The caller's list reference is stored as given, so changes made to it before build()
            // are seen by build().
            this.ids = ids;
            return this;
        }

        @Override
        public final OrderedObjList build() {
            return new OrderedObjList(this);
        }
    }
}
