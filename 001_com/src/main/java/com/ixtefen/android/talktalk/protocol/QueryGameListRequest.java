/*
 * Immutable protobuf request for a game list, carrying one optional context string. The public
 * constructor and the builder path both end in the constructor that calls super(builder) and
 * stores the string. equals and hashCode depend only on ctx.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QueryGameListRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_CTX = "";

    /**
     * ctx is optional, so a message with a null ctx is valid. Its hash is then 0 and is recomputed
     * on each call.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String ctx;

    public QueryGameListRequest(String ctx) {
        this(new QueryGameListRequest$Builder(), ctx);
    }

    QueryGameListRequest(QueryGameListRequest$Builder builder, String ctx) {
        super(builder);
        this.ctx = ctx;
    }

    QueryGameListRequest(QueryGameListRequest$Builder builder) {
        this(builder, builder.ctx);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof QueryGameListRequest))
            return false;
        QueryGameListRequest o = (QueryGameListRequest) other;
        return equals(ctx, o.ctx);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = ctx != null ? ctx.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
