/*
 * Protobuf enum for the reply's reason. getValue maps NONE to wire value 0 and INCOMPATIBLE to 1.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum VersionErrorReply$ErrorCode implements ProtoEnum
{
    NONE(0),
    INCOMPATIBLE(1);

    private final int value;

    private VersionErrorReply$ErrorCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
