package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class PurchaseSilverRequest$Builder extends Message.Builder<PurchaseSilverRequest> {
    public Long GoldPayment;

    public PurchaseSilverRequest$Builder() {
    }

    public PurchaseSilverRequest$Builder(PurchaseSilverRequest message) {
        super(message);
        if (message != null) {
            this.GoldPayment = message.GoldPayment;
        }
    }

    public final PurchaseSilverRequest$Builder GoldPayment(Long GoldPayment) {
        this.GoldPayment = GoldPayment;
        return this;
    }

    @Override
    public final PurchaseSilverRequest build() {
        checkRequiredFields();
        return new PurchaseSilverRequest(this);
    }
}
