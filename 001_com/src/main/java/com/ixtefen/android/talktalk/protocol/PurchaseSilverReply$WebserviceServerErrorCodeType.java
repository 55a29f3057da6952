/*
 * Names a single web service server error code; getValue returns its fixed wire number, 0x91.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum PurchaseSilverReply$WebserviceServerErrorCodeType
    implements ProtoEnum {
        DEFICIENT_SHELLS(  0x91);

    private final int value;

    PurchaseSilverReply$WebserviceServerErrorCodeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
