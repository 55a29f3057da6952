/*
 * Immutable Wire protobuf message holding an optional item id and status, made through
 * PublicAccountItem$Builder. equals compares both fields, and hashCode caches their fold in the
 * inherited hashCode field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PublicAccountItem extends Message {
    /**
     * Zero defaults for callers. The constructor does not apply them, so unset fields stay null.
     */
    public static final Long DEFAULT_ITEM_ID;
    public static final Integer DEFAULT_STATUS;
    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long item_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer status;

    static {
        DEFAULT_ITEM_ID = Long.valueOf(0);
        DEFAULT_STATUS = Integer.valueOf(0);
    }

    PublicAccountItem(PublicAccountItem$Builder builder) {
        super(builder);
        this.item_id = builder.item_id;
        this.status = builder.status;
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        if (!(other instanceof PublicAccountItem)) {
            return false;
        }
        PublicAccountItem o = (PublicAccountItem) other;
        if (equals(this.item_id, o.item_id) && equals(this.status, o.status)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field; 0 means not yet computed, so a real hash of 0 is
        // recomputed each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Computes item_id's hash * 37 + status's hash, counting null as 0. For example, item_id
        // 1L and status 2 give 1*37 + 2 = 39.
        int hashCode = (this.item_id != null ? this.item_id.hashCode() : 0) * 37;
        if (this.status != null) {
            i = this.status.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
