/*
 * Mutable builder for a request message that pairs a request id with a list of per-discussion
 * requests. Callers set the fields through the chained setters and then call build(), which passes
 * the builder to the RequestDiscussionInfoList constructor; that constructor reads the two public
 * fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestDiscussionInfoList$Builder extends Message.Builder<RequestDiscussionInfoList> {

    public ByteString RequestId;

    public List<RequestDiscussionInfo> requests;

    public RequestDiscussionInfoList$Builder() {
    }

    public RequestDiscussionInfoList$Builder(RequestDiscussionInfoList message) {
        super(message);
        if (message == null) return;
        RequestId = message.RequestId;
        // Copying into a fresh ArrayList lets later edits on this builder leave the source
        // message's list alone.
        requests = (message.requests == null ? null : new java.util.ArrayList<>(message.requests));
    }

    public RequestDiscussionInfoList$Builder RequestId(ByteString Request_Id) {
        this.RequestId = Request_Id;
        return this;
    }

    public RequestDiscussionInfoList$Builder requests(List<RequestDiscussionInfo> requests) {
        // Wire's checkForNulls returns the same list but throws if any element is null, so a bad
        // list fails here rather than during encoding.
        this.requests = checkForNulls(requests);
        return this;
    }

    @Override
    public RequestDiscussionInfoList build() {
        return new RequestDiscussionInfoList(this);
    }

}
