/*
 * Enumerates currency kinds with fixed protocol numbers 0 to 6, which getValue() exposes to Wire;
 * CURRENCY_NONE holds 0.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum CurrencyType implements ProtoEnum {
    CURRENCY_NONE(0),
    CURRENCY_SHELLS(1),
    CURRENCY_GOLD(2),
    CURRENCY_SILVER(3),
    CURRENCY_FLOWERS(4),
    CURRENCY_EXPERIENCE(5),
    CURRENCY_GAME_EXPERIENCE(6);

    private final int value;

    private CurrencyType(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
