/*
 * Immutable message with a single optional string under tag 1, stored in requestId. The
 * constructor parameter is named Tag but lands in requestId, and the builder path reads
 * builder.requestId, so both routes fill the same field that equals and hashCode use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestSyncBuddy extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestId;

    public RequestSyncBuddy(String Tag) {
        this(new RequestSyncBuddy$Builder(), Tag);
    }

    RequestSyncBuddy(RequestSyncBuddy$Builder builder, String Tag) {
        super(builder);
        this.requestId = Tag;
    }

    RequestSyncBuddy(RequestSyncBuddy$Builder builder) {
        this(builder, builder.requestId);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestSyncBuddy))
            return false;
        return equals(requestId, ((RequestSyncBuddy) other).requestId);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null requestId hashes to 0, which the cache treats as uncomputed, so it is
            // recomputed on each call.
            result = requestId != null ? requestId.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
