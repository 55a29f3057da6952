/*
 * Protobuf enum of UpdateVIP commands; its single constant, Add, has wire value 1, which getValue
 * returns.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum UpdateVIP$Command implements ProtoEnum {
    Add(1);

    private final int value;

    private UpdateVIP$Command(int value) {
        this.value = value;
    }

    @Override  // com.squareup.wire.ProtoEnum
    public final int getValue() {
        return this.value;
    }
}
