/*
 * Protobuf enum of channel kinds. Its wire numbers, 0 through 5, are set by the constructor and
 * returned by getValue rather than taken from ordinal().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

//频道类型,public公开；private私有；group组(群)；clan(家族)
public enum ChannelIdInfo$EnumChannelType
    implements ProtoEnum
{

    UNKNOW(0),
    PUBLIC(1),
    PRIVATE(2),
    GROUP(3),
    CLAN(4),
    MOBILE(5);

    private final int value;

    @Override
    public final int getValue()
    {
        return value;
    }

    ChannelIdInfo$EnumChannelType(int value)
    {
        this.value = value;
    }
}
