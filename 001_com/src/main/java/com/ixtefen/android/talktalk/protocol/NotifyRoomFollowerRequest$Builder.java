/*
 * Assembles a channel id, host id, channel name and region bytes, plus a list of follower ids, for
 * a NotifyRoomFollowerRequest. Setters chain, and build() passes the builder straight to the
 * message constructor, where the follower list goes through immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class NotifyRoomFollowerRequest$Builder extends Message.Builder<NotifyRoomFollowerRequest> {

    public Integer channel;
    public Integer host;
    public ByteString channelname;
    public ByteString region;
    public List<Integer> followers;

    public NotifyRoomFollowerRequest$Builder() {
    }

    public NotifyRoomFollowerRequest$Builder(NotifyRoomFollowerRequest message) {
        super(message);
        // Skipping the copy on null leaves an empty builder, and followers stays null rather than
        // becoming an empty list.
        if (message == null) return;
        this.channel = message.channel;
        this.host = message.host;
        this.channelname = message.channelname;
        this.region = message.region;
        // A new ArrayList decouples this builder from the source message, so adding followers here
        // leaves the original message unchanged.
        this.followers = (message.followers == null ? null : new java.util.ArrayList<>(message.followers));
    }

    public NotifyRoomFollowerRequest$Builder channel(Integer channel) {
        this.channel = channel;
        return this;
    }

    public NotifyRoomFollowerRequest$Builder host(Integer host) {
        this.host = host;
        return this;
    }

    public NotifyRoomFollowerRequest$Builder channelname(ByteString channelname) {
        this.channelname = channelname;
        return this;
    }

    public NotifyRoomFollowerRequest$Builder region(ByteString region) {
        this.region = region;
        return this;
    }

    public NotifyRoomFollowerRequest$Builder followers(List<Integer> followers) {
        // The list is stored as checkForNulls returns it; the message constructor applies
        // immutableCopyOf later.
        this.followers = checkForNulls(followers);
        return this;
    }

    @Override
    public NotifyRoomFollowerRequest build() {
        // No field is required, so build() never rejects the builder; unset fields arrive as null.
        return new NotifyRoomFollowerRequest(this);
    }
}
