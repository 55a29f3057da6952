/*
 * Gathers a UserId and an optional Signature for UserSignatureInfo, either through chained setters
 * or copied from an existing message. build() requires UserId to be set.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class UserSignatureInfo$Builder extends Message.Builder<UserSignatureInfo> {

    public Integer UserId;
    public ByteString Signature;

    public UserSignatureInfo$Builder() {
    }

    public UserSignatureInfo$Builder(UserSignatureInfo message) {
        super(message);
        if (message == null) return;
        this.UserId = message.UserId;
        this.Signature = message.Signature;
    }

    public final UserSignatureInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UserSignatureInfo$Builder Signature(ByteString Signature) {
        this.Signature = Signature;
        return this;
    }

    @Override
    public final UserSignatureInfo build() {
        // UserId is the only REQUIRED field, so leaving it null makes this check reject the build.
        // A null Signature passes.
        checkRequiredFields();
        return new UserSignatureInfo(this);
    }
}
