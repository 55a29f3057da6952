/*
 * Wire enum mapping client platforms to the integers 1 to 4, which getValue() returns for
 * encoding.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum ChannelUserClientType implements ProtoEnum {
    PCUser(1),
    WebUser(2),
    IphoneUser(3),
    AndroidUser(4);
    
    private final int value;

    private ChannelUserClientType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
