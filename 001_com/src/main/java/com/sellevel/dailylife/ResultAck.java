/*
 * Immutable Wire message acknowledging a request: a required bytes request id (tag 1) and an
 * optional DailyItemSyncType enum (tag 2); equals and a cached hashCode cover both.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResultAck extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * The constructor doesn't fall back to RecentPost; a type left unset on the builder stays
     * null.
     */
    public static final DailyItemSyncType DEFAULT_TYPE = DailyItemSyncType.RecentPost;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    @ProtoField(tag = 2, type = Message.Datatype.ENUM)
    public final DailyItemSyncType type;

    ResultAck(ResultAck$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.type = builder.type;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResultAck)) {
            return false;
        }
        ResultAck message = (ResultAck) obj;
        if (!(equals(this.request_id, message.request_id) && equals(this.type, message.type))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Hash is request_id's hash times 37 plus the enum's hash; an enum's hash is its
            // identity hash, which can differ between runs, so this value is not stable across
            // processes.
            int hashCode = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
            if (this.type != null) {
                i = this.type.hashCode();
            }
            i2 = hashCode + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
