/*
 * Error codes a send-gift response can carry. Each constant is bound to the fixed integer written
 * on the wire, which getValue returns.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum SendGiftResponse$SendGiftErrorType implements ProtoEnum {
    UserNotLogined(1),
    NoSuchChannel(2),
    NoSuchSubChannel(3),
    ReceiverNotInChannel(4),
    SenderNotInChannel(5),
    NotEntertainmentScheme(6),
    NotQueueMode(7),
    ReceiverNotInQueueHead(8),
    NotEnoughFlowers(9),
    NotEnoughSilverCoins(10),
    GiftServerUnknownError(11),
    NotEnoughShells(12),
    CreditFilterBlock(13),
    /**
     * The numbering skips 14 and 15. Constants are matched by these exact wire values, so changing
     * a number alters what it decodes to.
     */
    NoPermissions(16),
    NotEnough(17);
    private final int value;

    private SendGiftResponse$SendGiftErrorType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
