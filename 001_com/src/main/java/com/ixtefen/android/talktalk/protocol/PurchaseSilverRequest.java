/*
 * Immutable protobuf request carrying a single required uint64 gold payment for a silver purchase.
 * It is created from its builder or from the public constructor, and both pass through the
 * constructor that calls super(builder) before storing the amount. equals and hashCode depend only
 * on that amount.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PurchaseSilverRequest extends Message {

    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_GOLDPAYMENT = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
    public final Long GoldPayment;

    public PurchaseSilverRequest(Long GoldPayment) {
        this(new PurchaseSilverRequest$Builder(), GoldPayment);
    }

    PurchaseSilverRequest(PurchaseSilverRequest$Builder builder, Long GoldPayment) {
        super(builder);
        this.GoldPayment = GoldPayment;
    }

    PurchaseSilverRequest(PurchaseSilverRequest$Builder builder) {
        this(builder, builder.GoldPayment);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof PurchaseSilverRequest))
            return false;
        PurchaseSilverRequest o = (PurchaseSilverRequest) other;
        return equals(GoldPayment, o.GoldPayment);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode folds the high and low 32 bits together, so a payment of 0 hashes to 0
            // and is recomputed on every call.
            result = GoldPayment != null ? GoldPayment.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }
}
