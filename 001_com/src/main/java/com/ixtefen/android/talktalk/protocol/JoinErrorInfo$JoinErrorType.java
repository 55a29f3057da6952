/*
 * Lists the error kinds a JoinErrorInfo can carry, each paired with the number sent on the wire,
 * starting from UnknownError at 0, which is also JoinErrorInfo's default.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum JoinErrorInfo$JoinErrorType
        implements ProtoEnum {
    UnknownError(0),
    TokenError(1),
    ClientVersionError(2),
    NoSuchChannel(3),
    DuplicateLogin(4),
    SystemError(5),
    BanById(6),
    BanByIP(7),
    BanByMac(8),
    IsMobileRoom(9);

    private final int value;

    private JoinErrorInfo$JoinErrorType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
