/*
 * Builder for LoginTokenInfo holding a single token string; build() checks that Token, the only
 * REQUIRED field, is set before constructing the message.
 */
package Auth.S2C;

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

    public final LoginTokenInfo build() {
        checkRequiredFields();
        return new LoginTokenInfo(this);
    }
}
