/*
 * Builder for EntertainingChannelPreviewRequest, holding a list of channel ids and a request id.
 * Neither field is REQUIRED, so build constructs the message without a required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class EntertainingChannelPreviewRequest$Builder extends Message.Builder<EntertainingChannelPreviewRequest> {

    public List<Integer> ChannelIdList;
    public Integer RequestId;

    public EntertainingChannelPreviewRequest$Builder() {
    }

    public EntertainingChannelPreviewRequest$Builder(EntertainingChannelPreviewRequest request) {
        super(request);
        if (request != null) {
            // The ids are copied into a new ArrayList, so changing the builder's list leaves the
            // source request's list untouched.
            this.ChannelIdList = (request.ChannelIdList == null ? null : new java.util.ArrayList<>(request.ChannelIdList));
            this.RequestId = request.RequestId;
        }

    }

    public final EntertainingChannelPreviewRequest$Builder ChannelIdList(List<Integer> channelIdList) {
        // Wire's checkForNulls inspects the id list's elements before it is kept.
        this.ChannelIdList = checkForNulls(channelIdList);
        return this;
    }

    public final EntertainingChannelPreviewRequest$Builder RequestId(Integer requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final EntertainingChannelPreviewRequest build() {
        return new EntertainingChannelPreviewRequest(this);
    }

}
