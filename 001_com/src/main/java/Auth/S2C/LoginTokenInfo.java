/*
 * Immutable message wrapping one required STRING token at tag 1, created from its builder and
 * compared and hashed by that token alone.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginTokenInfo extends Message {

    public static final String DEFAULT_TOKEN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Token;

    LoginTokenInfo(LoginTokenInfo$Builder builder) {
        super(builder);
        this.Token = builder.Token;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginTokenInfo)) {
            return false;
        }
        return equals(this.Token, ((LoginTokenInfo) obj).Token);
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // With a single field, the hash is just the token string's hash, cached in the
            // inherited field; an empty token hashes to 0 and so is recomputed on every call.
            i = this.Token != null ? this.Token.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
