/*
 * Error codes for a failed user-info request. getValue returns the number written on the wire,
 * which is 1 for NOT_EXISTS.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum RequestUserInfoError$RequestUserInfoErrorType implements ProtoEnum {
    NOT_EXISTS(1);

    private final int value;

    RequestUserInfoError$RequestUserInfoErrorType(int _value) {
        this.value = _value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
