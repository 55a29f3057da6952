/*
 * Collects a user id, an action string and a byte payload, then builds a DoActionCode. build()
 * checks the required UserId and Action, while Parameter is optional. Setters return the builder
 * so calls can chain, and the copy constructor starts from an existing message or leaves all
 * fields null when given null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class DoActionCode$Builder extends Message.Builder<DoActionCode> {
    public String Action;
    public ByteString Parameter;
    public Integer UserId;

    public DoActionCode$Builder() {
    }

    public DoActionCode$Builder(DoActionCode doActionCode) {
        super(doActionCode);
        if (doActionCode != null) {
            this.UserId = doActionCode.UserId;
            this.Action = doActionCode.Action;
            this.Parameter = doActionCode.Parameter;
        }
    }

    public final DoActionCode$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final DoActionCode$Builder Action(String str) {
        this.Action = str;
        return this;
    }

    public final DoActionCode$Builder Parameter(ByteString byteString) {
        this.Parameter = byteString;
        return this;
    }

    @Override
    public final DoActionCode build() {
        checkRequiredFields();
        return new DoActionCode(this);
    }
}
