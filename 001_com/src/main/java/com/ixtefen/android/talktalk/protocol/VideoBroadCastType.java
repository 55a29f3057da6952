/*
 * Protobuf enum with a single constant, VIDEO_TYPE_UNKNOWN, whose wire value returned by getValue
 * is 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum VideoBroadCastType implements ProtoEnum
{
    VIDEO_TYPE_UNKNOWN(0);

    private final int value;

    private VideoBroadCastType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
