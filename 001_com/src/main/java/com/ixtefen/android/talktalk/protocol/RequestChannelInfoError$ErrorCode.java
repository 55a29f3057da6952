/*
 * Enumerates the error codes of a channel info error, each constant carrying the fixed integer
 * that getValue reports for the wire encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum RequestChannelInfoError$ErrorCode implements ProtoEnum {

    UNKNOWN(0),

    CHANNEL_DOES_NOT_EXIST(1);

    private final int value;

    private RequestChannelInfoError$ErrorCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
