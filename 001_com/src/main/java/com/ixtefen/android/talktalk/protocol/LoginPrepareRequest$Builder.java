/*
 * Builder for LoginPrepareRequest that holds the EncryptKey and Data byte strings; chained setters
 * assign them, and build() creates the message without any required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginPrepareRequest$Builder extends Message.Builder<LoginPrepareRequest> {

    public ByteString EncryptKey;

    public ByteString Data;

    public LoginPrepareRequest$Builder() {
    }

    public LoginPrepareRequest$Builder(LoginPrepareRequest message) {
        super(message);
        // Stops before dereferencing a null message, which leaves the builder empty.
        if (message == null) return;
        this.EncryptKey = message.EncryptKey;
        this.Data = message.Data;
    }

    public final LoginPrepareRequest$Builder EncryptKey(ByteString EncryptKey) {
        this.EncryptKey = EncryptKey;
        return this;
    }

    public final LoginPrepareRequest$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public final LoginPrepareRequest build() {
        return new LoginPrepareRequest(this);
    }
}
