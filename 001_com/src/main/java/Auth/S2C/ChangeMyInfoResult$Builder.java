/*
 * Builder for ChangeMyInfoResult holding a user id and a RequestTokenResult; the setters chain by
 * returning this, and build() checks the required fields before constructing the message.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class ChangeMyInfoResult$Builder extends Message.Builder<ChangeMyInfoResult> {
    public Integer UserId;
    public RequestTokenResult Token;

    public ChangeMyInfoResult$Builder() {
    }

    public ChangeMyInfoResult$Builder(ChangeMyInfoResult message) {
        super(message);
        if (message != null) {
            this.UserId = message.UserId;
            this.Token = message.Token;
        }
    }

    public final ChangeMyInfoResult$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final ChangeMyInfoResult$Builder Token(RequestTokenResult Token) {
        this.Token = Token;
        return this;
    }

    public final ChangeMyInfoResult build() {
        // Both UserId and Token are REQUIRED, so the build fails if either is still null.
        checkRequiredFields();
        return new ChangeMyInfoResult(this);
    }
}
