/*
 * Gathers UserId, BanType and Result for a BanUserResult. The setters chain, and build() runs the
 * required-field check before handing the builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class BanUserResult$Builder extends Message.Builder<BanUserResult> {
    public Integer BanType;
    public Integer UserId;
    public BanUserResult$BanUserResultType Result;

    public BanUserResult$Builder() {
    }

    public BanUserResult$Builder(BanUserResult message) {
        super(message);
        // A null message leaves all three fields null instead of failing on the field reads below.
        if (message == null) {
            return;
        }
        this.UserId = message.UserId;
        this.BanType = message.BanType;
        this.Result = message.Result;
    }

    public final BanUserResult$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final BanUserResult$Builder BanType(Integer BanType) {
        this.BanType = BanType;
        return this;
    }

    public final BanUserResult$Builder Result(BanUserResult$BanUserResultType Result) {
        this.Result = Result;
        return this;
    }

    @Override
    public final BanUserResult build() {
        // All three fields are REQUIRED in BanUserResult, so each one must be set before build()
        // succeeds.
        checkRequiredFields();
        return new BanUserResult(this);
    }
}
