package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;

public final class LoginResult$Builder extends Message.Builder<LoginResult> {
    public String Cipher;

    public LoginResult$Builder() {
    }

    public LoginResult$Builder(LoginResult message) {
        super(message);
        if (message != null) {
            this.Cipher = message.Cipher;
        }
    }

    public final LoginResult$Builder Cipher(String Cipher) {
        this.Cipher = Cipher;
        return this;
    }

    @Override
    public final LoginResult build() {
        return new LoginResult(this);
    }
}
