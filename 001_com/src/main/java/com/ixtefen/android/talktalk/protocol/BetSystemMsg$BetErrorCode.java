/*
 * Enumerates the error codes a bet-system response can carry. Each constant is bound to a fixed
 * wire number that getValue() returns for Wire's ProtoEnum encoding. The numbers run 0 to 13 in
 * declaration order, so each one equals the constant's ordinal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum BetSystemMsg$BetErrorCode implements ProtoEnum
{
    SUCCESS(0),
    NETWORK_EXCEPTION(1),
    NOT_ENOUGH_SHELLS(2),
    NOT_ENOUGH_SILVERS(3),
    CREDIT_FILTER_BLOCK(4),
    PAYMENT_WS_EXCEPTION(5),
    DATABASE_EXCEPTION(6),
    DATABASE_ERROR(7),
    STATUS_ERROR(8),
    TRADE_SOLD_OUT(9),
    TOPIC_LIMITED_REACHED(10),
    NOT_FOUND_TOPIC(11),
    OPERATION_FORBIDDEN(12),
    INVALID_ARGUMENT(13);
    
    private final int value;
    
    private BetSystemMsg$BetErrorCode(int value)
    {
        this.value = value;
    }
    
    @Override
    public final int getValue()
    {
        return value;
    }
}
