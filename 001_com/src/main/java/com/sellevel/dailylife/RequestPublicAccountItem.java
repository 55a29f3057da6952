/*
 * Immutable Wire message with three optional fields: a bytes request id (tag 1), a country string
 * (tag 2) and an int32 version (tag 3); its builder copies them straight in, and equality and hash
 * cover all three.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestPublicAccountItem extends Message {
    public static final String DEFAULT_COUNTRY = "";
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * These defaults are not filled in by the constructor; unset fields stay null.
     */
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

    /**
     * Field order here differs from tag order; encoding goes by tag, not by declaration.
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer version;

    RequestPublicAccountItem(RequestPublicAccountItem$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        this.country = builder.country;
        this.version = builder.version;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestPublicAccountItem)) {
            return false;
        }
        RequestPublicAccountItem message = (RequestPublicAccountItem) obj;
        if (!(equals(this.request_id, message.request_id) && equals(this.country, message.country) && equals(this.version, message.version))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Folds fields in tag order with factor 37: ((request_id*37) + country)*37 + version;
            // null request_id, country "" and version 3 give (0 + 0)*37 + 3 = 3.
            int hashCode = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
            int hashCode2 = (this.country != null ? this.country.hashCode() : 0) + hashCode;
            int i3 = hashCode2 * 37;
            if (this.version != null) {
                i = this.version.hashCode();
            }
            i2 = i3 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
