/*
 * Lists the reasons sub-channel creation can fail, each tied to the integer that getValue() gives
 * Wire for encoding; UnknownError, value 0, is CreateSubChannelError's default.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum CreateSubChannelError$ErrorType implements ProtoEnum {
    UnknownError(0),
    NoSuchChannel(1),
    NoSuchParentSubChannel(2),
    NoPermission(3),
    ExceedMaxSubLevel(4),
    SystemError(5),
    ExceedMaximumLimit(6);

    private final int value;

    private CreateSubChannelError$ErrorType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
