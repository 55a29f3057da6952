/*
 * Holds the single buddy-deletion error, NOT_EXISTS, which getValue() encodes as 1; no constant
 * uses 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum DeleteBuddyError$DeleteBuddyErrorType implements ProtoEnum {
    NOT_EXISTS(1);

    private final int value;

    private DeleteBuddyError$DeleteBuddyErrorType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
