/*
 * Immutable protobuf message that carries a command and payload together with the channel,
 * sub-channel and user they concern. It has the same command and packet shape as BroadcastRequest
 * but adds three required routing ids. Construction goes through one private constructor, reached
 * either from the builder or from the public all-fields constructor with a fresh builder. equals
 * compares all five fields, and hashCode folds them in declaration order and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BroadcastResult extends Message {

    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_COMMAND = 0;
    public static final ByteString DEFAULT_PACKET = ByteString.EMPTY;
    /**
     * The four UINT32 fields are required, so a message missing any of them cannot come out of the
     * builder. The public constructor does not run that check.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
    public final Integer ChannelId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 2)
    public final Integer SubChannelId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 3)
    public final Integer UserId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 4)
    public final Integer Command;
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString Packet;

    private static final long serialVersionUID = 0L;

    public BroadcastResult(final Integer channelId, final Integer subChannelId, final Integer userId, final Integer command, final ByteString packet) {
        this(new BroadcastResult$Builder(), channelId, subChannelId, userId, command, packet);
    }

    private BroadcastResult(BroadcastResult$Builder builder, final Integer channelId, final Integer subChannelId, final Integer userId, final Integer command, final ByteString packet) {
        super(builder);
        ChannelId = channelId;
        SubChannelId = subChannelId;
        UserId = userId;
        Command = command;
        Packet = packet;
    }

    /**
     * Used by the builder's build() once checkRequiredFields has passed.
     */
    BroadcastResult(final BroadcastResult$Builder builder) {
        this(builder, builder.ChannelId, builder.SubChannelId, builder.UserId, builder.Command, builder.Packet);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof BroadcastResult)) {
                result = false;
            } else {
                final BroadcastResult other = (BroadcastResult) obj;
                result = equals(ChannelId, other.ChannelId) && equals(SubChannelId, other.SubChannelId) && equals(UserId, other.UserId) && equals(Command, other.Command) && equals(Packet, other.Packet);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Worked example: ids 1, 2 and 3, command 4 and a null Packet give 1, then 39, 1446,
        // 53506, and finally 53506*37+0 = 1979722. Field order matters, since swapping two ids
        // changes the hash.
        int hash = hashCode;
        if (hash == 0) {
            hash = (ChannelId != null) ? ChannelId.hashCode() : 0;
            hash = hash * 37 + ((SubChannelId != null) ? SubChannelId.hashCode() : 0);
            hash = hash * 37 + ((UserId != null) ? UserId.hashCode() : 0);
            hash = hash * 37 + ((Command != null) ? Command.hashCode() : 0);
            hash = hash * 37 + ((Packet != null) ? Packet.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }
}
