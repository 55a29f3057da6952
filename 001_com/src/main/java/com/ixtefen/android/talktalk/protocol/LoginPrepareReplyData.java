/*
 * Immutable Wire message of three optional strings, Salt, VerifyCode and CaptchaUrl, on tags 1 to
 * 3. It is created either by the public constructor or by LoginPrepareReplyData$Builder.build(),
 * and neither path validates, so any field can be null. The DEFAULT_ constants hold the empty
 * string as the proto default for an unset field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LoginPrepareReplyData extends Message {
	private static final long serialVersionUID = 0;
    public static final String DEFAULT_SALT = "";
    public static final String DEFAULT_VERIFYCODE = "";
    public static final String DEFAULT_CAPTCHAURL = "";

    /**
     * Tags, not names, identify values on the wire, so renumbering or reusing one breaks the
     * decoding of data that is already encoded.
     */
    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String Salt;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String VerifyCode;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String CaptchaUrl;

    public LoginPrepareReplyData(String Salt, String VerifyCode, String CaptchaUrl) {
        this(new LoginPrepareReplyData$Builder(), Salt, VerifyCode, CaptchaUrl);
    }

    LoginPrepareReplyData(LoginPrepareReplyData$Builder builder, String Salt, String VerifyCode, String CaptchaUrl) {
        super(builder);
        this.Salt = Salt;
        this.VerifyCode = VerifyCode;
        this.CaptchaUrl = CaptchaUrl;
    }

    /**
     * super(builder) keeps any unknown fields the builder held.
     */
    LoginPrepareReplyData(LoginPrepareReplyData$Builder builder) {
        this(builder, builder.Salt, builder.VerifyCode, builder.CaptchaUrl);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginPrepareReplyData)) return false;
        LoginPrepareReplyData o = (LoginPrepareReplyData) other;
        return equals(Salt, o.Salt)
                && equals(VerifyCode, o.VerifyCode)
                && equals(CaptchaUrl, o.CaptchaUrl);
    }

    @Override
    public final int hashCode() {
        // The hash is ((Salt*37) + VerifyCode)*37 + CaptchaUrl, with each null counted as 0, and
        // it is cached in Message's hashCode field. An empty string also hashes to 0, so a message
        // whose fields are all empty hashes to 0 as well and is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = Salt != null ? Salt.hashCode() : 0;
            result = result * 37 + (VerifyCode != null ? VerifyCode.hashCode() : 0);
            result = result * 37 + (CaptchaUrl != null ? CaptchaUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
