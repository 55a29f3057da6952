/*
 * Immutable protobuf request for a room: a channel and host as unsigned 32-bit ids (tags 1 and 2),
 * a channel name and region as raw bytes (tags 3 and 4), and a repeated list of unsigned follower
 * ids (tag 5). All fields are optional. It has the same layout as NotifyHostFollowerRequest but
 * without a subchannel, and it uses a channel name where that class has a nickname. Both
 * constructors end in the field-assigning one, and equals and hashCode cover the five fields in
 * declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NotifyRoomFollowerRequest extends Message {

    public static final Integer DEFAULT_CHANNEL = 0;
    public static final Integer DEFAULT_HOST = 0;
    public static final ByteString DEFAULT_CHANNELNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
    /**
     * Declared but never substituted by this class; the object keeps whatever the constructor
     * gets.
     */
    public static final List<Integer> DEFAULT_FOLLOWERS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * Unsigned on the wire but signed in Java: an id of 3000000000 is held as -1294967296.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer channel;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer host;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString channelname;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString region;

    /**
     * Each entry is one follower id; order is kept and takes part in equality.
     */
    @ProtoField(tag = 5, label = Message.Label.REPEATED, type = Message.Datatype.UINT32)
    public final List<Integer> followers;

    public NotifyRoomFollowerRequest(Integer channel, Integer host, ByteString channelname, ByteString region, List<Integer> followers) {
        this(new NotifyRoomFollowerRequest$Builder(), channel, host, channelname, region, followers);
    }

    NotifyRoomFollowerRequest(NotifyRoomFollowerRequest$Builder builder, Integer channel, Integer host, ByteString channelname, ByteString region, List<Integer> followers) {
        super(builder);
        this.channel = channel;
        this.host = host;
        this.channelname = channelname;
        this.region = region;
        // Only the list goes through immutableCopyOf; the other fields are stored exactly as
        // given.
        this.followers = immutableCopyOf(followers);
    }

    NotifyRoomFollowerRequest(NotifyRoomFollowerRequest$Builder builder) {
        this(builder, builder.channel, builder.host, builder.channelname, builder.region, builder.followers);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifyRoomFollowerRequest)) return false;
        NotifyRoomFollowerRequest other = (NotifyRoomFollowerRequest) o;
        // Only the five declared fields are compared, so unknown fields from a builder never make
        // two messages unequal.
        return equals(channel, other.channel)
                && equals(host, other.host)
                && equals(channelname, other.channelname)
                && equals(region, other.region)
                && equals(followers, other.followers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = channel != null ? channel.hashCode() : 0;
            result = result * 37 + (host != null ? host.hashCode() : 0);
            result = result * 37 + (channelname != null ? channelname.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hash. Example: channel 2 with all
            // else null gives 2, then 74, 2738, 101306, and finally 101306 * 37 + 1 = 3748323.
            result = result * 37 + (followers != null ? followers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
