/*
 * Wire enum of a user's state; getValue gives the wire number, 1 for Offline and 2 for Online, and
 * no constant has the value 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum TalkUserStatus$UserStatus implements ProtoEnum {

    Offline(1),
    Online(2);
    private final int value;

    TalkUserStatus$UserStatus(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
