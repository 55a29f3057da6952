/*
 * Immutable Wire message wrapping only a repeated list of ChannelSingerTab entries under tag 1,
 * built through its builder or the one-argument constructor. equals compares the lists element by
 * element in order, and hashCode caches the list hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelSingerList extends Message
{

    public static final List<ChannelSingerTab> DEFAULT_SINGERS = Collections.emptyList();
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<ChannelSingerTab> Singers;

    public ChannelSingerList(List<ChannelSingerTab> list) {
        this(new ChannelSingerList$Builder(), list);
    }

    ChannelSingerList(ChannelSingerList$Builder builder, List<ChannelSingerTab> list) {
        super(builder);
        Singers = immutableCopyOf(list);
    }

    ChannelSingerList(ChannelSingerList$Builder builder) {
        this(builder, builder.Singers);
    }


    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChannelSingerList))
        {
            return false;
        } else
        {
            return equals(Singers, ((ChannelSingerList)obj).Singers);
        }
    }

    @Override
    public final int hashCode()
    {
        // Null Singers hashes as 1, matching List.hashCode of an empty list, so null and empty
        // give equal hashes; the list hash mixes each element's hash in order as 31 * acc + h
        // starting from 1.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            if (Singers != null)
            {
                i = Singers.hashCode();
            } else
            {
                i = 1;
            }
            hashCode = i;
        }
        return i;
    }

}
