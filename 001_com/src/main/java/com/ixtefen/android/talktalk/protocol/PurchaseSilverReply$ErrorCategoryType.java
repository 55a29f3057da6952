/*
 * Groups purchase outcomes into categories, with SUCCESS_CATEGORY at 0 and the failure sources
 * numbered 1 to 6. getValue returns the number written on the wire for the ErrorCategory field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ProtoEnum;

public enum PurchaseSilverReply$ErrorCategoryType
    implements ProtoEnum {
        SUCCESS_CATEGORY          (0), 
        UNKNOWN_CATEGORY          (1), 
        NETWORK_CATEGORY          (2), 
        WEBSERVICE_CLIENT_CATEGORY(3), 
        WEBSERVICE_SERVER_CATEGORY(4), 
        TXN_FAILURE_CATEGORY      (5), 
        COINS_DB_CATEGORY  (6);

    private final int value;

    PurchaseSilverReply$ErrorCategoryType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
