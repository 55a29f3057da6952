package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder whose fields may be set in any order before build.
 */
public final class RequestDiscussionInfoList$Builder extends Message.Builder<RequestDiscussionInfoList> {

    public d.j RequestId;

    public List<RequestDiscussionInfo> requests;

    public RequestDiscussionInfoList$Builder() {
    }

    public RequestDiscussionInfoList$Builder(RequestDiscussionInfoList message) {
        super(message);
        // A null message leaves an empty builder.
        if (message == null) return;
        RequestId = message.RequestId;
        // The builder gets its own mutable copy, so edits here do not alter the source message.
        requests = RequestDiscussionInfoList.copyOf(message.requests);
    }

    public RequestDiscussionInfoList$Builder RequestId(d.j Request_Id) {
        this.RequestId = Request_Id;
        return this;
    }

    public RequestDiscussionInfoList$Builder requests(List<RequestDiscussionInfo> requests) {
        // Rejects a list that contains null elements.
        this.requests = checkForNulls(requests);
        return this;
    }

    @Override
    public RequestDiscussionInfoList build() {
        return new RequestDiscussionInfoList(this);
    }

}
