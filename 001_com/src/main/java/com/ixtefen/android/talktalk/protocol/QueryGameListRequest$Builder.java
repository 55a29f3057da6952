package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class QueryGameListRequest$Builder extends Message.Builder<QueryGameListRequest> {
    public String ctx;

    public QueryGameListRequest$Builder() {
    }

    public QueryGameListRequest$Builder(QueryGameListRequest message) {
        super(message);
        if (message != null) {
            this.ctx = message.ctx;
        }
    }

    public final QueryGameListRequest$Builder ctx(String ctx) {
        this.ctx = ctx;
        return this;
    }

    @Override
    public final QueryGameListRequest build() {
        return new QueryGameListRequest(this);
    }
}
