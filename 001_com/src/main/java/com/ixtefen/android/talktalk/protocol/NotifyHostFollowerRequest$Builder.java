/*
 * Collects the channel, subchannel and host id, the nickname and region bytes, and a list of
 * follower ids for a NotifyHostFollowerRequest. Setters return the builder for chaining. build()
 * passes the builder to the message constructor, which stores the follower list through
 * immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class NotifyHostFollowerRequest$Builder extends Message.Builder<NotifyHostFollowerRequest> {

    public Integer channel;
    public Integer subchannel;
    public Integer host;
    public ByteString nickname;
    public ByteString region;
    /**
     * Mutable on the builder side; the message only sees it when build() runs.
     */
    public List<Integer> followers;

    public NotifyHostFollowerRequest$Builder() {
    }

    public NotifyHostFollowerRequest$Builder(NotifyHostFollowerRequest message) {
        super(message);
        if (message == null) return;
        this.channel = message.channel;
        this.subchannel = message.subchannel;
        this.host = message.host;
        this.nickname = message.nickname;
        this.region = message.region;
        // Copies into a new ArrayList so that later edits through this builder cannot reach the
        // source message's list; a null list stays null.
        this.followers = (message.followers == null ? null : new java.util.ArrayList<>(message.followers));
    }

    public NotifyHostFollowerRequest$Builder channel(Integer channel) {
        this.channel = channel;
        return this;
    }

    public NotifyHostFollowerRequest$Builder subchannel(Integer subchannel) {
        this.subchannel = subchannel;
        return this;
    }

    public NotifyHostFollowerRequest$Builder host(Integer host) {
        this.host = host;
        return this;
    }

    public NotifyHostFollowerRequest$Builder nickname(ByteString nickname) {
        this.nickname = nickname;
        return this;
    }

    public NotifyHostFollowerRequest$Builder region(ByteString region) {
        this.region = region;
        return this;
    }

    public NotifyHostFollowerRequest$Builder followers(List<Integer> followers) {
        // The list is passed through checkForNulls before being stored; the message constructor
        // later runs the stored list through immutableCopyOf.
        this.followers = checkForNulls(followers);
        return this;
    }

    @Override
    public NotifyHostFollowerRequest build() {
        // No field of this message is marked required, so there is no checkRequiredFields step and
        // an empty builder is accepted.
        return new NotifyHostFollowerRequest(this);
    }
}
