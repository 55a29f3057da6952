/*
 * Protobuf enum of channel-creation outcomes; getValue() returns the wire number, from 0 for OK up
 * to 3 for SystemError.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum CreateChannelResult$ErrorCodeType implements ProtoEnum {
    OK(0), NoAuth(1), NoSlot(2), SystemError(3);
    
    private final int value;
    
    private CreateChannelResult$ErrorCodeType(int i) {
        value = i;
    }
    
    @Override
    public final int getValue() {
        return value;
    }
}
