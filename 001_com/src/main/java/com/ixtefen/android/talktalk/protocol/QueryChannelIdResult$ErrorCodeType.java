/*
 * Result codes for a channel id query, with OK at 0 and the two failure kinds after it; getValue
 * returns the wire number.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum QueryChannelIdResult$ErrorCodeType
    implements ProtoEnum {
        OK          (0),
        NoQueryResult(1), 
        SystemError (2);

    private final int value;

    QueryChannelIdResult$ErrorCodeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
