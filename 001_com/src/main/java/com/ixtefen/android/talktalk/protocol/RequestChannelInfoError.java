/*
 * Immutable message holding a repeated list of per-channel RequestError entries under tag 1. Both
 * constructors route the list through immutableCopyOf before storing it, and equals and hashCode
 * depend on that one list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestChannelInfoError extends Message {

    private static final long       serialVersionUID = 0L;
    public static final List<RequestChannelInfoError$RequestError> DEFAULT_ERRORS =
                                                             Collections.<RequestChannelInfoError$RequestError> emptyList();

    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<RequestChannelInfoError$RequestError> Errors;

    public RequestChannelInfoError(List<RequestChannelInfoError$RequestError> Errors) {
        this(new RequestChannelInfoError$Builder(), Errors);
    }

    RequestChannelInfoError(RequestChannelInfoError$Builder builder, List<RequestChannelInfoError$RequestError> Errors) {
        super(builder);
        this.Errors = immutableCopyOf(Errors);
    }

    RequestChannelInfoError(RequestChannelInfoError$Builder builder) {
        this(builder, builder.Errors);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof RequestChannelInfoError))
            return false;
        return equals(Errors, ((RequestChannelInfoError) other).Errors);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null list hashes to 1, which is also the List hash of an empty list, so the two
            // cases hash alike; a result of 0 is treated as not cached and recomputed each call.
            result = Errors != null ? Errors.hashCode() : 1;
            hashCode = result;
        }
        return result;
    }
}
