/*
 * Builder for EntertainingChannelPreviewReply, holding a channel list and a request id. Neither
 * field of the reply is REQUIRED, so build constructs it without a required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class EntertainingChannelPreviewReply$Builder extends Message.Builder<EntertainingChannelPreviewReply> {

    public List<EntertainingChannel> Channels;
    public Integer RequestId;

    public EntertainingChannelPreviewReply$Builder() {
    }

    public EntertainingChannelPreviewReply$Builder(EntertainingChannelPreviewReply reply) {
        super(reply);
        if (reply != null) {
            // Copying into a new ArrayList keeps edits made through the builder away from the
            // source reply's list.
            this.Channels = (reply.Channels == null ? null : new java.util.ArrayList<>(reply.Channels));
            this.RequestId = reply.RequestId;
        }

    }

    public final EntertainingChannelPreviewReply$Builder Channels(List<EntertainingChannel> channels) {
        // Wire's checkForNulls inspects the list's elements before the builder keeps it.
        this.Channels = checkForNulls(channels);
        return this;
    }

    public final EntertainingChannelPreviewReply$Builder RequestId(Integer requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final EntertainingChannelPreviewReply build() {
        return new EntertainingChannelPreviewReply(this);
    }

}
