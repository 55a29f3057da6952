/*
 * Immutable Wire message with an optional bytes request id (tag 1), a repeated list of
 * PublicAccountItem messages (tag 2) and an int32 version (tag 3); equals and a cached hashCode
 * cover all three.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponsePublicAccountItem extends Message {
    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    /**
     * Unused by the constructor; an unset field stays null instead of taking these defaults.
     */
    public static final List<PublicAccountItem> DEFAULT_ITEMS = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

    /**
     * No datatype is given, as the elements are nested messages rather than scalars.
     */
    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<PublicAccountItem> items;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString request_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer version;

    ResponsePublicAccountItem(ResponsePublicAccountItem$Builder builder) {
        super(builder);
        this.request_id = builder.request_id;
        // The list is copied immutably so the builder can keep changing its own list after build.
        this.items = immutableCopyOf(builder.items);
        this.version = builder.version;
    }

    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ResponsePublicAccountItem)) {
            return false;
        }
        ResponsePublicAccountItem message = (ResponsePublicAccountItem) obj;
        if (!(equals(this.request_id, message.request_id) && equals(this.items, message.items) && equals(this.version, message.version))) {
            z = false;
        }
        return z;
    }

    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            // Hash is ((request_id*37) + items)*37 + version; a null id, an empty list and a null
            // version give (0 + 1)*37 + 0 = 37.
            int hashCode = (this.request_id != null ? this.request_id.hashCode() : 0) * 37;
            int hashCode2 = (this.items != null ? this.items.hashCode() : 0) + hashCode;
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
