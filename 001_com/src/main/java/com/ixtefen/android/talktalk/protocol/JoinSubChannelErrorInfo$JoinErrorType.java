/*
 * Error kinds for a failed sub-channel join, each bound to the int that getValue reports for
 * encoding. The values run from 0 to 11 and match declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum JoinSubChannelErrorInfo$JoinErrorType implements ProtoEnum {
    UnknownError(0),
    PasswordIncorrect(1),
    NoSuchSubChannel(2),
    SubChannelFull(3),
    AccessDenied(4),
    SystemError(5),
    BanById(6),
    BanByIP(7),
    BanByMac(8),
    EntryApprovalOwnerUnavailable(9),
    EntryApprovalPleaseWait(10),
    EntryApprovalTooFrequent(11);

    private final int value;

    private JoinSubChannelErrorInfo$JoinErrorType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
