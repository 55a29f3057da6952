/*
 * Immutable Wire message carrying a required bytes request id (tag 1) and a required nested Circle
 * message (tag 2); equality and the cached hash compare both, using Circle's own equals and
 * hashCode.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateCircleInfo extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;

    /**
     * No datatype is given since this is a nested message; it is declared ahead of request_id
     * though its tag is higher.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final Circle circle;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    UpdateCircleInfo(UpdateCircleInfo$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.circle = builder.circle;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpdateCircleInfo)) {
            return false;
        }
        UpdateCircleInfo message = (UpdateCircleInfo) obj;
        if (!(equals(this.request_id, message.request_id) && equals(this.circle, message.circle))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Zero means uncomputed, so a result of 0, as when both fields are null, is
            // recalculated on each call.
            int hashCode = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
            if (this.circle != null) {
                i = this.circle.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
