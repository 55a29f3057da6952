/*
 * Protobuf enum with wire values 1 and 2; Wire encodes getValue(), not ordinal(), which is 0 and 1
 * here.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum FollowerOpType implements ProtoEnum {

    ADD_FOLLOWER(1),
    REMOVE_FOLLOWER(2);

    private final int value;

    private FollowerOpType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
