/*
 * Builder for LoginRequestData: it holds PasswordHash, Captcha and Status until build() passes the
 * builder to LoginRequestData, which copies them into final fields. Setters return the builder so
 * calls chain.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class LoginRequestData$Builder extends Message.Builder<LoginRequestData> {

    public ByteString PasswordHash;
    public String Captcha;
    public Integer Status;

    public LoginRequestData$Builder() {
    }

    /**
     * Copies the three fields from an existing message; given null it leaves an empty builder.
     */
    public LoginRequestData$Builder(LoginRequestData message) {
        super(message);
        if (message == null) return;
        this.PasswordHash = message.PasswordHash;
        this.Captcha = message.Captcha;
        this.Status = message.Status;
    }

    public final LoginRequestData$Builder PasswordHash(ByteString PasswordHash) {
        this.PasswordHash = PasswordHash;
        return this;
    }

    public final LoginRequestData$Builder Captcha(String Captcha) {
        this.Captcha = Captcha;
        return this;
    }

    public final LoginRequestData$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    @Override
    public final LoginRequestData build() {
        return new LoginRequestData(this);
    }
}
