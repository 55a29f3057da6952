/*
 * Mutable builder for LoginRequest: fields are set through chained setters or copied from an
 * existing message, and build() hands the builder to LoginRequest, which reads both fields once.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginRequest$Builder extends Message.Builder<LoginRequest> {

    public ByteString EncryptKey;
    public ByteString Data;

    public LoginRequest$Builder() {
    }

    /**
     * A null message leaves both fields null, giving the same state as the empty constructor.
     */
    public LoginRequest$Builder(LoginRequest message) {
        super(message);
        if (message == null) return;
        this.EncryptKey = message.EncryptKey;
        this.Data = message.Data;
    }

    public final LoginRequest$Builder EncryptKey(ByteString EncryptKey) {
        this.EncryptKey = EncryptKey;
        return this;
    }

    public final LoginRequest$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public final LoginRequest build() {
        return new LoginRequest(this);
    }
}
