/*
 * Builder for LoginPrepareReply that holds its two byte-string fields; setters assign a field and
 * return this builder, and the copy constructor starts from an existing reply, including its
 * unknown fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginPrepareReply$Builder extends Message.Builder<LoginPrepareReply> {

    public ByteString EncryptKey;

    public ByteString Data;

    public LoginPrepareReply$Builder() {
    }

    public LoginPrepareReply$Builder(LoginPrepareReply message) {
        super(message);
        if (message == null) return;
        this.EncryptKey = message.EncryptKey;
        this.Data = message.Data;
    }

    public final LoginPrepareReply$Builder EncryptKey(ByteString EncryptKey) {
        this.EncryptKey = EncryptKey;
        return this;
    }

    public final LoginPrepareReply$Builder Data(ByteString Data) {
        this.Data = Data;
        return this;
    }

    @Override
    public final LoginPrepareReply build() {
        // The message has no required fields, so build() does no check and both fields may be
        // null.
        return new LoginPrepareReply(this);
    }
}
