/*
 * Protobuf enum of a user's buddy relation, with NONE 0, BUDDY 1 and BLOCKBY 2; getValue returns
 * these wire numbers.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum UserBuddyRelationship implements ProtoEnum {
    NONE(0),
    BUDDY(1),
    BLOCKBY(2);

    private final int value;

    private UserBuddyRelationship(int value) {
        this.value = value;
    }

    @Override  // com.squareup.wire.ProtoEnum
    public final int getValue() {
        return this.value;
    }
}
