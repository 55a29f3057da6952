/*
 * Immutable protobuf request carrying one required search pattern string for looking up channel
 * ids. The public constructor and the builder path both end in the constructor that calls
 * super(builder) and stores the pattern. equals and hashCode depend only on that string.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryChannelIdRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_PATTERN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String pattern;

    public QueryChannelIdRequest(String pattern) {
        this(new QueryChannelIdRequest$Builder(), pattern);
    }

    QueryChannelIdRequest(QueryChannelIdRequest$Builder builder, String pattern) {
        super(builder);
        this.pattern = pattern;
    }

    QueryChannelIdRequest(QueryChannelIdRequest$Builder builder) {
        this(builder, builder.pattern);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof QueryChannelIdRequest))
            return false;
        QueryChannelIdRequest o = (QueryChannelIdRequest) other;
        return equals(pattern, o.pattern);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // An empty pattern hashes to 0, so the cache never fills and the hash is recomputed on
            // every call.
            result = pattern != null ? pattern.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
