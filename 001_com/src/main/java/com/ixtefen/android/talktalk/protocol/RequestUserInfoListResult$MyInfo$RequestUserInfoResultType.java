/*
 * Outcome codes for one user in a list reply. getValue gives the wire number: 1 for NOT_EXISTS and
 * 2 for SUCCESS.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum RequestUserInfoListResult$MyInfo$RequestUserInfoResultType implements ProtoEnum {
    NOT_EXISTS(1),
    SUCCESS(2);

    private final int value;

    RequestUserInfoListResult$MyInfo$RequestUserInfoResultType(int _value) {
        this.value = _value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
