/*
 * Protobuf enum of channel types. getValue() gives the number written on the wire, 0 to 3, which
 * matches declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum CreateChannelRequest$CreateChannelType implements ProtoEnum {
    Private(0), Entertainment(1), Game(2), Others(3);
    
    private final int value;
    
    private CreateChannelRequest$CreateChannelType(int i) {
        value = i;
    }
    
    @Override
    public final int getValue() {
        return value;
    }
}
