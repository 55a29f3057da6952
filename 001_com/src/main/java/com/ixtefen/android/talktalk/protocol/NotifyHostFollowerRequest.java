/*
 * Immutable protobuf request naming a channel, subchannel and host as unsigned 32-bit values (tags
 * 1 to 3), a nickname and a region as raw bytes (tags 4 and 5), and a repeated list of unsigned
 * follower ids (tag 6). None of the fields is required. Both constructor paths end in the
 * field-assigning constructor, which stores the follower list through immutableCopyOf. Equality
 * and the cached hash then cover all six fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class NotifyHostFollowerRequest extends Message {

    public static final Integer DEFAULT_CHANNEL = 0;
    public static final Integer DEFAULT_SUBCHANNEL = 0;
    public static final Integer DEFAULT_HOST = 0;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_REGION = ByteString.EMPTY;
    /**
     * Like the other defaults, this one is not applied here; followers holds whatever
     * immutableCopyOf returns for the given list.
     */
    public static final List<Integer> DEFAULT_FOLLOWERS = Collections.emptyList();

    private static final long serialVersionUID = 0L;

    /**
     * UINT32 values are held in a signed Integer, so values above 2147483647 appear negative:
     * 4000000000 reads as -294967296.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer channel;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer subchannel;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer host;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString nickname;

    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString region;

    /**
     * Repeated uint32: each element is one follower id, with the same signed-Integer mapping as
     * host.
     */
    @ProtoField(tag = 6, label = Message.Label.REPEATED, type = Message.Datatype.UINT32)
    public final List<Integer> followers;

    public NotifyHostFollowerRequest(Integer channel, Integer subchannel, Integer host, ByteString nickname, ByteString region, List<Integer> followers) {
        this(new NotifyHostFollowerRequest$Builder(), channel, subchannel, host, nickname, region, followers);
    }

    NotifyHostFollowerRequest(NotifyHostFollowerRequest$Builder builder, Integer channel, Integer subchannel, Integer host, ByteString nickname, ByteString region, List<Integer> followers) {
        super(builder);
        this.channel = channel;
        this.subchannel = subchannel;
        this.host = host;
        this.nickname = nickname;
        this.region = region;
        // Unlike the scalar fields, the list is not stored directly but passed through
        // immutableCopyOf.
        this.followers = immutableCopyOf(followers);
    }

    NotifyHostFollowerRequest(NotifyHostFollowerRequest$Builder builder) {
        this(builder, builder.channel, builder.subchannel, builder.host, builder.nickname, builder.region, builder.followers);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotifyHostFollowerRequest)) return false;
        NotifyHostFollowerRequest other = (NotifyHostFollowerRequest) o;
        // Lists compare element by element in order, so the same followers in a different order
        // are not equal.
        return equals(channel, other.channel)
                && equals(subchannel, other.subchannel)
                && equals(host, other.host)
                && equals(nickname, other.nickname)
                && equals(region, other.region)
                && equals(followers, other.followers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = channel != null ? channel.hashCode() : 0;
            result = result * 37 + (subchannel != null ? subchannel.hashCode() : 0);
            result = result * 37 + (host != null ? host.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            // A null list counts as 1, the same value an empty list's hashCode yields, so null and
            // empty hash alike. Example: with all six fields null, the first five steps leave 0,
            // then 0 * 37 + 1 = 1.
            result = result * 37 + (followers != null ? followers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
