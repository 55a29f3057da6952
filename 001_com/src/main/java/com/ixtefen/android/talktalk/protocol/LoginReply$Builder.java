/*
 * Builder for LoginReply with the EncryptKey and Data byte strings; setters return the builder for
 * chaining, and build() creates the reply without a required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginReply$Builder extends Message.Builder<LoginReply> {

    public ByteString EncryptKey;

    public ByteString Data;

    public LoginReply$Builder() {
    }

    public LoginReply$Builder(LoginReply message) {
        super(message);
        // A null input leaves both fields null.
        if (message == null) return;
        this.EncryptKey = message.EncryptKey;
        this.Data = message.Data;
    }

    public final LoginReply$Builder EncryptKey(ByteString EncryptKey) {
        this.EncryptKey = EncryptKey;
        return this;
    }

    public final LoginReply$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public final LoginReply build() {
        return new LoginReply(this);
    }
}
