/*
 * Builder for EntertainingChannel. It holds a channel id and a sub-channel list, can copy both
 * from an existing channel, and build checks required fields before constructing.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class EntertainingChannel$Builder extends Message.Builder<EntertainingChannel> {

    public Integer ChannelId;
    public List<EntertainingSubChannel> SubChannels;

    public EntertainingChannel$Builder() {
    }

    public EntertainingChannel$Builder(EntertainingChannel channel) {
        super(channel);
        if (channel != null) {
            this.ChannelId = channel.ChannelId;
            // The list is copied into a new ArrayList, so edits made through the builder do not
            // reach the source message's list.
            this.SubChannels = (channel.SubChannels == null ? null : new java.util.ArrayList<>(channel.SubChannels));
        }

    }

    public final EntertainingChannel$Builder ChannelId(Integer channelId) {
        this.ChannelId = channelId;
        return this;
    }

    public final EntertainingChannel$Builder SubChannels(List<EntertainingSubChannel> subChannels) {
        // Wire's checkForNulls inspects the list's elements before the builder keeps it.
        this.SubChannels = checkForNulls(subChannels);
        return this;
    }

    public final EntertainingChannel build() {
        this.checkRequiredFields();
        return new EntertainingChannel(this);
    }

}
