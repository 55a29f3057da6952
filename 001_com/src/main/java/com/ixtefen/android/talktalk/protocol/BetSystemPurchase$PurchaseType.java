/*
 * Purchase modes, each with the wire number that getValue() returns for Wire's enum encoding.
 * PURCHASE_EXACT is 0 and is the message's default mode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum BetSystemPurchase$PurchaseType implements ProtoEnum
{
    PURCHASE_EXACT(0),
    PURCHASE_REMAINING(1);
    
    private final int value;
    
    private BetSystemPurchase$PurchaseType(int value)
    {
        this.value = value;
    }
    
    @Override
    public final int getValue()
    {
        return value;
    }
}
