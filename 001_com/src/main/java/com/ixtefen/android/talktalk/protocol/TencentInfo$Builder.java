/*
 * Holds the three values a TencentInfo needs. All three are required, so build() calls the
 * inherited checkRequiredFields before passing this builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TencentInfo$Builder extends Message.Builder<TencentInfo> {

    public String Signature;
    public Integer AppId;
    public String AccountType;

    public TencentInfo$Builder() {
    }

    public TencentInfo$Builder(TencentInfo message) {
        super(message);
        if (message != null) {
            this.Signature = message.Signature;
            this.AppId = message.AppId;
            this.AccountType = message.AccountType;
        }

    }

    public final TencentInfo$Builder Signature(String value) {
        this.Signature = value;
        return this;
    }

    public final TencentInfo$Builder AppId(Integer value) {
        this.AppId = value;
        return this;
    }

    public final TencentInfo$Builder AccountType(String value) {
        this.AccountType = value;
        return this;
    }

    @Override
    public final TencentInfo build() {
        // This must run before construction, because the message constructors check nothing;
        // skipping it would let a message with an unset required field through.
        this.checkRequiredFields();
        return new TencentInfo(this);
    }
}
