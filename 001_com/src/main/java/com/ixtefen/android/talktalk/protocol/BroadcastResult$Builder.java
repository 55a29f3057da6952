/*
 * Mutable staging area for a BroadcastResult: each setter stores one value and returns the builder
 * for chaining, and build() validates before constructing. All four numeric fields are required,
 * so build() fails unless ChannelId, SubChannelId, UserId and Command are all set; Packet may stay
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class BroadcastResult$Builder extends Message.Builder<BroadcastResult> {

    public Integer ChannelId;
    public Integer SubChannelId;
    public Integer UserId;
    public Integer Command;
    public ByteString Packet;

    public BroadcastResult$Builder() {
    }

    /**
     * Seeds the builder from an existing result, field by field, so one value can be changed and
     * the message rebuilt. Passing null gives an empty builder.
     */
    public BroadcastResult$Builder(final BroadcastResult message) {
        super(message);
        if (message != null) {
            ChannelId = message.ChannelId;
            SubChannelId = message.SubChannelId;
            UserId = message.UserId;
            Command = message.Command;
            Packet = message.Packet;
        }
    }

    public final BroadcastResult$Builder ChannelId(final Integer channelId) {
        ChannelId = channelId;
        return this;
    }

    public final BroadcastResult$Builder SubChannelId(final Integer subChannelId) {
        SubChannelId = subChannelId;
        return this;
    }

    public final BroadcastResult$Builder UserId(final Integer userId) {
        UserId = userId;
        return this;
    }

    public final BroadcastResult$Builder Command(final Integer command) {
        Command = command;
        return this;
    }

    public final BroadcastResult$Builder Packet(final ByteString packet) {
        Packet = packet;
        return this;
    }

    @Override
    public final BroadcastResult build() {
        checkRequiredFields();
        return new BroadcastResult(this);
    }
}
