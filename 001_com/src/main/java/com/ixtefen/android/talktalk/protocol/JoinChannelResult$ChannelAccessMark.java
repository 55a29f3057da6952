/*
 * Enumerates the values of JoinChannelResult's channelAccess field, each tied to the number
 * written on the wire through getValue().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum JoinChannelResult$ChannelAccessMark
        implements ProtoEnum {
    UNKNOWN_ERROR(0),
    REGION_VIDEO_RESTRICT(1);

    private final int value;

    private JoinChannelResult$ChannelAccessMark(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
