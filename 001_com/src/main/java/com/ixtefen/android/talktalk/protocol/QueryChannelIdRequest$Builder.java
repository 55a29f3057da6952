package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class QueryChannelIdRequest$Builder extends Message.Builder<QueryChannelIdRequest> {
    public String pattern;

    public QueryChannelIdRequest$Builder() {
    }

    public QueryChannelIdRequest$Builder(QueryChannelIdRequest message) {
        super(message);
        if (message != null) {
            this.pattern = message.pattern;
        }
    }

    public final QueryChannelIdRequest$Builder pattern(String pattern) {
        this.pattern = pattern;
        return this;
    }

    @Override
    public final QueryChannelIdRequest build() {
        checkRequiredFields();
        return new QueryChannelIdRequest(this);
    }
}
