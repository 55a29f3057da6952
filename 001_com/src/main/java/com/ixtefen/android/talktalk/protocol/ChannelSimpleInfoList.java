/*
 * Immutable Wire message holding a repeated list of ChannelSimpleInfo entries under tag 1 and an
 * optional int32 Option under tag 2. Both constructors funnel into one that stores the list
 * through the base class's immutableCopyOf. equals compares the list and Option, and hashCode
 * caches their combined hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelSimpleInfoList extends Message
{

    /**
     * A shared empty list from Collections.emptyList, which cannot be modified.
     */
    public static final List<ChannelSimpleInfo> DEFAULT_CHANNELS = Collections.emptyList();
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REPEATED, tag = 1)
    public final List<ChannelSimpleInfo> Channels;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Option;

    public ChannelSimpleInfoList(List<ChannelSimpleInfo> list, Integer integer) {
        this(new ChannelSimpleInfoList$Builder(), list, integer);
    }

    ChannelSimpleInfoList(ChannelSimpleInfoList$Builder builder, List<ChannelSimpleInfo> list, Integer integer) {
        super(builder);
        Channels = immutableCopyOf(list);
        Option = integer;
    }

    ChannelSimpleInfoList(ChannelSimpleInfoList$Builder builder) {
        this(builder, builder.Channels, builder.Option);
    }


    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof ChannelSimpleInfoList))
        {
            return false;
        } else
        {
            obj = (ChannelSimpleInfoList)obj;
            return equals(Channels, ((ChannelSimpleInfoList) (obj)).Channels) && equals(Option, ((ChannelSimpleInfoList) (obj)).Option);
        }
    }

    @Override
    public final int hashCode()
    {
        // Null Channels hashes as 1, the value List.hashCode gives an empty list, so null and
        // empty contribute alike; the result is listHash * 37 + OptionHash, e.g. empty list with
        // Option 5 gives 1 * 37 + 5 = 42.
        int j = hashCode;
        int i = j;
        if (j == 0)
        {
            int k;
            if (Channels != null)
            {
                i = Channels.hashCode();
            } else
            {
                i = 1;
            }
            k = i * 37;
            if (Option != null)
            {
                i = Option.hashCode();
            } else
            {
                i = 0;
            }
            i = i + k;
            hashCode = i;
        }
        return i;
    }

}
