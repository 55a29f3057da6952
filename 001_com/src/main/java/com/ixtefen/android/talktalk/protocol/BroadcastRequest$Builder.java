/*
 * Collects the fields of a BroadcastRequest step by step and turns them into an immutable message.
 * Setters return the builder so that calls chain, and build() refuses to finish while the required
 * Command is still null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class BroadcastRequest$Builder extends Message.Builder<BroadcastRequest> {

    public Integer Command;
    public ByteString Packet;

    public BroadcastRequest$Builder() {
    }

    /**
     * Starts from an existing message so a caller can change one field and rebuild. A null message
     * leaves every field null.
     */
    public BroadcastRequest$Builder(final BroadcastRequest message) {
        super(message);
        if (message != null) {
            Command = message.Command;
            Packet = message.Packet;
        }
    }

    public final BroadcastRequest$Builder Command(final Integer command) {
        Command = command;
        return this;
    }

    public final BroadcastRequest$Builder Packet(final ByteString packet) {
        Packet = packet;
        return this;
    }

    @Override
    public final BroadcastRequest build() {
        checkRequiredFields();
        return new BroadcastRequest(this);
    }
}
