/*
 * Builder for LoginPrepareReplyData with the string fields Salt, VerifyCode and CaptchaUrl; each
 * setter assigns one field and returns the builder for chaining, and the copy constructor copies a
 * message's values and unknown fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class LoginPrepareReplyData$Builder extends Message.Builder<LoginPrepareReplyData> {

    public String Salt;

    public String VerifyCode;

    public String CaptchaUrl;

    public LoginPrepareReplyData$Builder() {
    }

    public LoginPrepareReplyData$Builder(LoginPrepareReplyData message) {
        super(message);
        // With a null message all three fields stay null.
        if (message == null) return;
        this.Salt = message.Salt;
        this.VerifyCode = message.VerifyCode;
        this.CaptchaUrl = message.CaptchaUrl;
    }

    public final LoginPrepareReplyData$Builder Salt(String Salt) {
        this.Salt = Salt;
        return this;
    }

    public final LoginPrepareReplyData$Builder VerifyCode(String VerifyCode) {
        this.VerifyCode = VerifyCode;
        return this;
    }

    public final LoginPrepareReplyData$Builder CaptchaUrl(String CaptchaUrl) {
        this.CaptchaUrl = CaptchaUrl;
        return this;
    }

    @Override
    public final LoginPrepareReplyData build() {
        // All three fields are optional, so build() skips checkRequiredFields and null fields pass
        // straight through.
        return new LoginPrepareReplyData(this);
    }
}
