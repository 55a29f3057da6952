/*
 * Protobuf request message carrying one required unsigned 32-bit RequestId under tag 1, built
 * either directly or from VIPerListRequest$Builder. Equality and hash depend only on that field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VIPerListRequest extends Message
{
    private static final long serialVersionUID = 0L;
    /**
     * No constructor applies this default, so an unset RequestId stays null.
     */
    public static final Integer DEFAULT_REQUESTID = 0;

    /**
     * UINT32 is held in a signed Integer, so wire values above 2147483647 show up here as negative
     * numbers.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer RequestId;

    public VIPerListRequest(Integer RequestId) {
        this(new VIPerListRequest$Builder(), RequestId);
    }

    VIPerListRequest(VIPerListRequest$Builder builder, Integer RequestId) {
        super(builder);
        this.RequestId = RequestId;
    }

    VIPerListRequest(VIPerListRequest$Builder builder) {
        this(builder, builder.RequestId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VIPerListRequest)) {
            return false;
        }
        return equals(RequestId, ((VIPerListRequest) other).RequestId);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks the cache as empty, and a RequestId of 0 hashes to 0, so that hash is
        // computed again on every call.
        if (hashCode == 0) {
            hashCode = RequestId != null ? RequestId.hashCode() : 0;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
