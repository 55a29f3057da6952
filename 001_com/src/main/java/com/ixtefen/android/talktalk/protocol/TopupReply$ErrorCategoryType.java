/*
 * Wire enum for TopupReply.ErrorCategory; getValue gives the wire numbers 0 through 5, and
 * SUCCESS_CATEGORY, at 0, is the value of TopupReply.DEFAULT_ERRORCATEGORY.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum TopupReply$ErrorCategoryType implements ProtoEnum {

    SUCCESS_CATEGORY(0),
    UNKNOWN_CATEGORY(1),
    NETWORK_CATEGORY(2),
    GOP_CATEGORY(3),
    TXN_FAILURE_CATEGORY(4),
    COINS_DB_CATEGORY(5);
    private final int value;

    TopupReply$ErrorCategoryType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
