/*
 * Immutable Wire protobuf message carrying a required request id in bytes, plus an optional error
 * code, item id, comment id and version. It is built only through OperationState$Builder, and the
 * constructor takes over the builder's five fields unchanged. equals compares all five fields.
 * hashCode folds them with a multiplier of 37 and caches the result in the inherited hashCode
 * field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OperationState extends Message {
    /**
     * The DEFAULT_ constants hold the protobuf defaults, empty bytes and zeros, for callers to
     * fall back on. The constructor does not use them, so unset fields stay null.
     */
    public static final Long DEFAULT_COMMENT_ID;
    public static final Integer DEFAULT_ERROR_CODE;
    public static final Long DEFAULT_ITEM_ID;
    public static final ByteString DEFAULT_REQUEST_ID;
    public static final Integer DEFAULT_VERSION;
    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long comment_id;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer error_code;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long item_id;
    /**
     * The only REQUIRED field; OperationState$Builder.build() runs checkRequiredFields against it
     * before construction.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer version;

    static {
        DEFAULT_REQUEST_ID = ByteString.EMPTY;
        DEFAULT_ERROR_CODE = Integer.valueOf(0);
        DEFAULT_ITEM_ID = Long.valueOf(0);
        DEFAULT_COMMENT_ID = Long.valueOf(0);
        DEFAULT_VERSION = Integer.valueOf(0);
    }

    /**
     * Package-private, so instances come from OperationState$Builder.build(), which has already
     * run the required-field check.
     */
    OperationState(OperationState$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.error_code = builder.error_code;
        this.item_id = builder.item_id;
        this.comment_id = builder.comment_id;
        this.version = builder.version;
    }

    public final boolean equals(Object other) {
        boolean z = false;
        if (other == this) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof OperationState)) {
            return false;
        }
        OperationState o = (OperationState) other;
        if (equals(this.request_id, o.request_id) && equals(this.error_code, o.error_code) && equals(this.item_id, o.item_id) && equals(this.comment_id, o.comment_id) && equals(this.version, o.version)) {
            z = true;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        // Cached value from the inherited field, where 0 is the not-yet-computed marker. A real
        // hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode;
        // Fields fold in the order request_id, error_code, item_id, comment_id, version, each step
        // being (total + next) * 37 with null as 0 and the last field added unmultiplied. For
        // example, with only error_code 2 and version 1 set the result is ((2*37)*37)*37 + 1 =
        // 101307.
        int hashCode2 = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
        if (this.error_code != null) {
            hashCode = this.error_code.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.item_id != null) {
            hashCode2 = this.item_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.comment_id != null) {
            hashCode2 = this.comment_id.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.version != null) {
            i = this.version.hashCode();
        }
        result = hashCode + i;
        this.hashCode = result;
        return result;
    }
}
