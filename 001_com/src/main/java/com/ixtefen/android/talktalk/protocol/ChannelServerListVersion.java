/*
 * Wraps one required signed 32-bit Version number as a Wire message, built either from the
 * one-argument constructor or from its builder; equals compares only Version and hashCode caches
 * Version's hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelServerListVersion extends Message
{

    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer Version;

    public ChannelServerListVersion(Integer integer) {
        this(new ChannelServerListVersion$Builder(), integer);
    }

    /**
     * Shared by the public constructor and the builder path; the public constructor passes a fresh
     * builder and skips any required-field check, so Version may be null there.
     */
    ChannelServerListVersion(ChannelServerListVersion$Builder builder, Integer integer) {
        super(builder);
        Version = integer;
    }

    /**
     * Private, so this constructor is reachable only through its builder; super(builder) keeps unknown
     * fields.
     */
    ChannelServerListVersion(ChannelServerListVersion$Builder builder) {
        this(builder, builder.Version);
    }


    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChannelServerListVersion))
        {
            return false;
        } else
        {
            return equals(Version, ((ChannelServerListVersion)obj).Version);
        }
    }

    @Override
    public final int hashCode()
    {
        // With one field the hash is Integer.hashCode, the value itself; Version 0 or null both
        // give 0, so nothing sticks in the cache and the value is recomputed each call.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (Version != null)
            {
                i = Version.hashCode();
            } else
            {
                i = 0;
            }
            hashCode = i;
        }
        return i;
    }

}
