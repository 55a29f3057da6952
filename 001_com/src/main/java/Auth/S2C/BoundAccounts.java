/*
 * Immutable message carrying one repeated field of OAuthRawInfo accounts at tag 1, built through
 * BoundAccounts$Builder; equality and the cached hash both depend on that list alone.
 */
package Auth.S2C;

import Auth.C2S.OAuthRawInfo;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BoundAccounts extends Message {

    public static final List<OAuthRawInfo> DEFAULT_ACCOUNTS = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<OAuthRawInfo> accounts;

    BoundAccounts(BoundAccounts$Builder builder) {
        super(builder);
        // Passed through immutableCopyOf so the message does not share the builder's mutable list.
        this.accounts = immutableCopyOf(builder.accounts);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BoundAccounts)) {
            return false;
        }
        return equals(this.accounts, ((BoundAccounts) obj).accounts);
    }

    public final int hashCode() {
        // The inherited hashCode field caches the result, and zero marks it as not yet computed,
        // so a list whose hash is 0 is rehashed on every call.
        int i = this.hashCode;
        if (i == 0) {
            i = this.accounts != null ? this.accounts.hashCode() : 0;
            this.hashCode = i;
        }
        return i;
    }
}
