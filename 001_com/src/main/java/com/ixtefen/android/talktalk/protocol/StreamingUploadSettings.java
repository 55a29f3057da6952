/*
 * Immutable Wire message with one optional bytes field, domain (tag 1), held as a ByteString.
 * Construction, equality and hashing all revolve around that single field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class StreamingUploadSettings extends Message {

    /**
     * The default for an absent domain is the empty ByteString. The constructors leave domain null
     * rather than substituting this value, so null and empty are not treated as the same domain by
     * equals.
     */
    public static final ByteString DEFAULT_DOMAIN = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString domain;

    public StreamingUploadSettings(ByteString byteString) {
        this(new StreamingUploadSettings$Builder(), byteString);
    }

    StreamingUploadSettings(StreamingUploadSettings$Builder builder, ByteString byteString) {
        super(builder);
        // The ByteString is stored as passed, with no length or content check.
        this.domain = byteString;
    }

    StreamingUploadSettings(StreamingUploadSettings$Builder builder) {
        this(builder, builder.domain);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StreamingUploadSettings)) {
            return false;
        }
        return equals(this.domain, ((StreamingUploadSettings) obj).domain);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null domain hashes to 0, and since 0 is the uncached marker, that case recomputes on
        // every call.
        int result = this.domain != null ? this.domain.hashCode() : 0;
        this.hashCode = result;
        return result;
    }
}
