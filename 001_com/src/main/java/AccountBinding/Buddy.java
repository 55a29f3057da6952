/*
 * Immutable entry keyed by a required integer user id, with optional account, name and provider
 * strings. It is built through Buddy$Builder and compared and hashed over all four fields in
 * declaration order.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Buddy extends Message {

    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_NAME = "";
    /**
     * provider defaults to "mobile" when absent, but the constructor does not apply this default.
     * A Buddy built without a provider has a null field, not "mobile".
     */
    public static final String DEFAULT_PROVIDER = "mobile";

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer userId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String account;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String provider;

    Buddy(Buddy$Builder builder) {
        super(builder);
        this.userId = builder.userId;
        this.account = builder.account;
        this.name = builder.name;
        this.provider = builder.provider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Buddy)) {
            return false;
        }
        Buddy other = (Buddy) obj;
        if (equals(this.userId, other.userId)) {
            if (equals(this.account, other.account)) {
                if (equals(this.name, other.name)) {
                    if (equals(this.provider, other.provider)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // An Integer hashes to its own value. With userId 5 and the other fields null, the
            // steps give 5, 185, 6845 and then 253265, which is stored in the inherited cache.
            i = this.userId != null ? this.userId.hashCode() : 0;
            i = (i * 37) + (this.account != null ? this.account.hashCode() : 0);
            i = (i * 37) + (this.name != null ? this.name.hashCode() : 0);
            i = (i * 37) + (this.provider != null ? this.provider.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
