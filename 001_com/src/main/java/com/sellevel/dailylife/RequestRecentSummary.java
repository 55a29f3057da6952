/*
 * Immutable Wire message holding one required bytes request id (tag 1), made only through its
 * builder; equals and hashCode look at that field alone.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestRecentSummary extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    RequestRecentSummary(RequestRecentSummary$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestRecentSummary)) {
            return false;
        }
        return equals(this.request_id, ((RequestRecentSummary) obj).request_id);
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // The hash is request_id's own hash, cached in the inherited field; a null id yields 0,
        // which the zero check treats as uncomputed, so it is redone each call.
        i = this.request_id != null ? this.request_id.hashCode() : 0;
        this.hashCode = i;
        return i;
    }
}
