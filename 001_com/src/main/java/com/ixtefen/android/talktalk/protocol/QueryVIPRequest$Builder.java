package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import java.util.List;
import java.util.ArrayList;

public final class QueryVIPRequest$Builder extends Message.Builder<QueryVIPRequest> {
    public List<Integer> uids;

    public QueryVIPRequest$Builder() {
    }

    public QueryVIPRequest$Builder(QueryVIPRequest message) {
        super(message);
        if (message != null) {
            this.uids = message.uids == null ? null : new ArrayList<>(message.uids);
        }
    }

    public final QueryVIPRequest$Builder uids(List<Integer> uids) {
        this.uids = checkForNulls(uids);
        return this;
    }

    @Override
    public final QueryVIPRequest build() {
        return new QueryVIPRequest(this);
    }
}
