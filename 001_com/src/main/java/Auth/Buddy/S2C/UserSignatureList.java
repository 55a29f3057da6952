/*
 * Immutable message holding a repeated list of UserSignatureInfo entries at tag 1 and an optional
 * int32 Version at tag 2. It is made only from UserSignatureList$Builder, with field-wise equality
 * and a hash cached after first use.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserSignatureList extends Message {

    public static final List<UserSignatureInfo> DEFAULT_SIGN = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<UserSignatureInfo> Sign;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Version;

    UserSignatureList(UserSignatureList$Builder UserSignatureList$Builder) {
        super(UserSignatureList$Builder);
        // The list is passed through the inherited immutableCopyOf helper rather than kept as the
        // builder's own field, while Version is stored directly.
        this.Sign = immutableCopyOf(UserSignatureList$Builder.Sign);
        this.Version = UserSignatureList$Builder.Version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserSignatureList)) return false;
        UserSignatureList o = (UserSignatureList) obj;
        return equals(Sign, o.Sign)
                && equals(Version, o.Version);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // List equality and hashing depend on element order, so the same entries in a
            // different order make a different message and usually a different hash.
            result = Sign != null ? Sign.hashCode() : 0;
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
