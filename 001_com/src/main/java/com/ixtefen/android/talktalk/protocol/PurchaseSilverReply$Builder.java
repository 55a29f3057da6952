/*
 * Collects the outcome of a silver purchase for PurchaseSilverReply: an error category, a numeric
 * error code, and the silver added and gold deducted amounts. Values are set through chained
 * setters or copied from an existing reply, and build() creates the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class PurchaseSilverReply$Builder extends Message.Builder<PurchaseSilverReply> {

    public PurchaseSilverReply$ErrorCategoryType ErrorCategory;
    public Integer ErrorCode;
    public Long SilverAdded;
    public Long GoldDeducted;

    public PurchaseSilverReply$Builder() {
    }

    public PurchaseSilverReply$Builder(PurchaseSilverReply message) {
        // super(message) carries over the source message's unknown fields, so they survive a
        // copy-and-modify round trip.
        super(message);
        if (message == null)
            return;
        this.ErrorCategory = message.ErrorCategory;
        this.ErrorCode = message.ErrorCode;
        this.SilverAdded = message.SilverAdded;
        this.GoldDeducted = message.GoldDeducted;
    }

    public final PurchaseSilverReply$Builder ErrorCategory(
            PurchaseSilverReply$ErrorCategoryType ErrorCategory) {
        this.ErrorCategory = ErrorCategory;
        return this;
    }

    public final PurchaseSilverReply$Builder ErrorCode(Integer ErrorCode) {
        this.ErrorCode = ErrorCode;
        return this;
    }

    public final PurchaseSilverReply$Builder SilverAdded(Long SilverAdded) {
        this.SilverAdded = SilverAdded;
        return this;
    }

    public final PurchaseSilverReply$Builder GoldDeducted(Long GoldDeducted) {
        this.GoldDeducted = GoldDeducted;
        return this;
    }

    @Override
    public final PurchaseSilverReply build() {
        // Throws if ErrorCategory, the only required field, is null.
        checkRequiredFields();
        return new PurchaseSilverReply(this);
    }
}
