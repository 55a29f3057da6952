/*
 * Gives the two result constants used by BanUserResult their wire numbers through getValue():
 * SUCCESS is 1 and FAILURE is 2.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum BanUserResult$BanUserResultType implements ProtoEnum {
    SUCCESS(1),
    FAILURE(2);
    
    private final int value;

    private BanUserResult$BanUserResultType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
