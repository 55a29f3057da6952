package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginTokenInfo$Builder extends Message.Builder<LoginTokenInfo> {
    public String Token;

    public LoginTokenInfo$Builder() {
    }

    public LoginTokenInfo$Builder(LoginTokenInfo message) {
        super(message);
        if (message != null) {
            this.Token = message.Token;
        }
    }

    public final LoginTokenInfo$Builder Token(String Token) {
        this.Token = Token;
        return this;
    }

    @Override
    public final LoginTokenInfo build() {
        checkRequiredFields();
        return new LoginTokenInfo(this);
    }
}
