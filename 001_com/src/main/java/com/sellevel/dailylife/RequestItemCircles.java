/*
 * Immutable Wire message holding a required bytes request id (tag 1) and a repeated int64 item id
 * list (tag 2), made only through its builder; equality and hash cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestItemCircles extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * Not applied by the constructor: an unset field stays null here rather than taking this
     * default.
     */
    public static final List<Long> DEFAULT_ITEM_IDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED)
    public final List<Long> item_ids;

    RequestItemCircles(RequestItemCircles$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        // Copies the builder's list, so later builder edits don't change this message.
        this.item_ids = immutableCopyOf(builder.item_ids);
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestItemCircles)) {
            return false;
        }
        RequestItemCircles message = (RequestItemCircles) obj;
        if (!(equals(this.request_id, message.request_id) && equals(this.item_ids, message.item_ids))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Zero means not yet computed, so a hash that is truly zero, as with both fields null, is
        // recomputed on every call.
        if (i2 == 0) {
            int hashCode = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
            if (this.item_ids != null) {
                i = this.item_ids.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
