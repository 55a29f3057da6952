/*
 * Immutable protobuf message that pairs a required unsigned command number with an optional byte
 * payload. Instances come either from the builder or from the public constructor, and both route
 * through the same private constructor; the public one passes an empty builder. equals and
 * hashCode compare both fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastRequest extends Message {

    public static final Integer DEFAULT_COMMAND = 0;
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;
    /**
     * Tags 1 and 2 identify these fields on the wire, so changing them breaks reading data encoded
     * with the old numbers.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
    public final Integer Command;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString Packet;

    public BroadcastRequest(final Integer command, final ByteString packet) {
        this(new BroadcastRequest$Builder(), command, packet);
    }

    private BroadcastRequest(BroadcastRequest$Builder builder, final Integer command, final ByteString packet) {
        super(builder);
        Command = command;
        Packet = packet;
    }

    BroadcastRequest(final BroadcastRequest$Builder builder) {
        this(builder, builder.Command, builder.Packet);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof BroadcastRequest)) {
                result = false;
            } else {
                final BroadcastRequest other = (BroadcastRequest) obj;
                result = equals(Command, other.Command) && equals(Packet, other.Packet);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: Command 5 with a null Packet gives 5*37+0 = 185. A hash that comes out
        // as 0 looks uncomputed, so it is recalculated on each call.
        int hash = hashCode;
        if (hash == 0) {
            hash = (Command != null) ? Command.hashCode() : 0;
            hash = hash * 37 + ((Packet != null) ? Packet.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    private static final long serialVersionUID = 0L;
}
