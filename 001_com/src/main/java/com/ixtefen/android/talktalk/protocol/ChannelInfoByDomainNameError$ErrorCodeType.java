/*
 * Wire protobuf enum whose getValue returns the explicit number given to each constant (Unknown 0,
 * NoSuchChannel 1) rather than its ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelInfoByDomainNameError$ErrorCodeType implements ProtoEnum {
    Unknown(0),
    NoSuchChannel(1);

    private final int value;

    private ChannelInfoByDomainNameError$ErrorCodeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
